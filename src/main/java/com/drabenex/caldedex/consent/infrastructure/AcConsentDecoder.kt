package com.drabenex.caldedex.consent.infrastructure

/**
 * Reads Google's Additional Consent string: "<version>~<consented ids joined by dots>[~...]".
 */
internal class AcConsentDecoder {

    @Volatile
    private var consentedIds: Set<Int>? = null

    fun setAddtlConsent(addtlConsent: String?) {
        consentedIds = addtlConsent?.let { value ->
            value.split("~").getOrNull(1).orEmpty()
                .split(".")
                .mapNotNull { it.toIntOrNull() }
                .toSet()
        }
    }

    /** Null while no AC string is stored. */
    fun hasConsentFor(providerId: Int): Boolean? = consentedIds?.contains(providerId)
}
