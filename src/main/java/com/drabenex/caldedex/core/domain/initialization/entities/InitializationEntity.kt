package com.drabenex.caldedex.core.domain.initialization.entities

/**
 * A network the init named for the session: its name in the waterfalls and its adapter's class.
 */
data class InitializationEntity(
    val networkName: String,
    val className: String,
)
