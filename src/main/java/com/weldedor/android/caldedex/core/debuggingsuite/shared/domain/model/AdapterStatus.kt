package com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model

/**
 * An adapter's status: its version (and the version's major part), or missing.
 */
sealed class AdapterStatus(open val id: String) {
    data class Successful(override val id: String, val simpleAdapterVersion: String, val adapterVersion: String) : AdapterStatus(id)

    data class MissingAdapter(override val id: String) : AdapterStatus(id)
}
