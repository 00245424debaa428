package com.drabenex.caldedex.mediation.applovin.internal

/**
 * An ad unit's parameters: its id, the placement (ad space) it is shown for, the APS slot whose
 * bid goes with the request, and the banner's refresh settings.
 */
internal data class AppLovinConfig(
    val adUnitId: String,
    val placement: String?,
    val apsKey: String?,
    val autoRefreshEnabled: Boolean,
    val refreshControlled: Boolean,
)
