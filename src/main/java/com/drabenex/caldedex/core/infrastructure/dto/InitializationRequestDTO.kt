package com.drabenex.caldedex.core.infrastructure.dto

/**
 * Body of POST caldedex/init.
 */
internal data class InitializationRequestDTO(
    val appKey: String,
    val sdkVersion: String,
    val clientVersion: String?,
    val appVersion: String?,
    val test: Boolean,
    val userId: String?,
    val consent: ConsentDto,
    val device: Map<String, Any?>,
    val customProperties: Map<String, String>?,
    /** Groups the debugging suite forced, by A/B test id. */
    val forcedABGroups: Map<String, String>? = null,
)
