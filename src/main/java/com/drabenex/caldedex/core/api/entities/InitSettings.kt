package com.drabenex.caldedex.core.api.entities

/**
 * Settings of CaldeDexAds.startWith. customProperties are sent with the init request; test asks the
 * server for test ads, verbose turns on debug logging.
 */
data class InitSettings @JvmOverloads constructor(
    val userProperties: UserProperties = UserProperties(),
    val consentInformation: ConsentInformation = ConsentInformation(),
    val customProperties: Map<String, String>? = null,
    val clientVersion: String? = null,
    val test: Boolean = false,
    val verbose: Boolean = false,
)
