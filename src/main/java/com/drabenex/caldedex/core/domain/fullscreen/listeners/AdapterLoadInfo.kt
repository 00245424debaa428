package com.drabenex.caldedex.core.domain.fullscreen.listeners

/**
 * What a network tells about an ad it loaded. extras may carry "reported_ecpm" and
 * "reported_sub_network"; expiration is when the loaded ad stops being showable (epoch millis),
 * null when the network gives none.
 */
data class AdapterLoadInfo(
    val creativeId: String? = null,
    val lineItemName: String? = null,
    val networkName: String? = null,
    val ecpm: Double? = null,
    val extras: Map<String, Any?> = emptyMap(),
    val expiration: Long? = null,
)
