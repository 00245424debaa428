package com.drabenex.caldedex.core.domain.fullscreen.listeners

/**
 * An impression as the network reports it: its eCPM (0 when unknown) and extras such as
 * "reported_sub_network".
 */
data class AdapterImpressionInfo(
    val ecpm: Float = 0F,
    val extras: Map<String, Any> = emptyMap(),
)
