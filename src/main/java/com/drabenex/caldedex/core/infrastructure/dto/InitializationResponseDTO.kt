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
    val abTests: List<ABTestDto>? = null,
)

/**
 * An A/B test the user takes part in: its groups and the one the user is in.
 */
internal data class ABTestDto(
    val id: Int,
    val name: String,
    val groups: List<String>,
    val group: String,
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
