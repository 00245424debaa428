package com.drabenex.caldedex.core.api.entities

/**
 * What the app tells about its user; sent with the init and waterfall requests.
 */
data class UserProperties @JvmOverloads constructor(
    val userId: String? = null,
)
