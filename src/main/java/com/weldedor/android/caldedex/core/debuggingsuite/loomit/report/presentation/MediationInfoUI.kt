package com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.presentation

/**
 * A network's line in the Loomit integration report; adapterVersion is null when the adapter is
 * missing or the network did not initialise (status says which).
 */
data class MediationInfoUI(
    val name: String,
    val adapterVersion: String?,
    val status: String,
)
