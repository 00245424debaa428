package com.drabenex.caldedex.core.domain.cmp

/**
 * Consent management platforms the SDK knows, by the class that marks their SDK in the app.
 */
object CMPProviders {
    data class CMPProvider(val name: String, val className: String)

    val providers: List<CMPProvider> = listOf(
        CMPProvider("google_ump", "com.google.android.ump.UserMessagingPlatform"),
        CMPProvider("iab_tcf", "com.iabtcf.decoder.TCString"),
    )
}
