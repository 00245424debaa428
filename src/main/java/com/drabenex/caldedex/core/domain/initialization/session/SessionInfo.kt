package com.drabenex.caldedex.core.domain.initialization.session

/**
 * A session the server opened: its id, a name and value that label it, and when it started.
 */
data class SessionInfo(
    val id: String,
    val name: String,
    val value: String?,
    val timestamp: Long,
)
