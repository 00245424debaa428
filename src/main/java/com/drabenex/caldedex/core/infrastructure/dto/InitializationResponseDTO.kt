package com.drabenex.caldedex.core.infrastructure.dto

/**
 * Answer of POST caldedex/init: the session, the networks to initialise, the toggles, the user's
 * region and which events to upload.
 */
internal data class InitializationResponseDTO(
    val sessionId: String,
    val region: String?,
    val toggles: Map<String, Boolean>?,
    val networks: List<NetworkDto>?,
    val eventsSampling: EventsSamplingDto?,
)

/**
 * A network of the session: its name in the waterfalls, the class of its adapter and its
 * initialisation parameters.
 */
internal data class NetworkDto(
    val name: String,
    val className: String,
    val params: Map<String, Any?>?,
)
