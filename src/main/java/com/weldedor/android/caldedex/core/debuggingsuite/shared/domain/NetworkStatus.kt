package com.weldedor.android.caldedex.core.debuggingsuite.shared.domain

/**
 * A network's line in an integration report: its SDK and adapter versions, or why it is missing.
 */
sealed class NetworkStatus(open val id: String, open val displayName: String) {
    data class Successful(
        override val id: String,
        override val displayName: String,
        val version: String,
        val adapterVersion: String,
    ) : NetworkStatus(id, displayName)

    data class MissingAdapter(
        override val id: String,
        override val displayName: String,
        val message: String? = null,
    ) : NetworkStatus(id, displayName)
}
