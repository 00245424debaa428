/*
 * Holds the eCPM, network name and optional creative id reported for a loaded ad.
 */
package com.drabenex.caldedex.mediation.applovin.internal

internal data class AdLoadDetails(val ecpm: Float, val networkName: String, val creativeId: String?) {
    override fun toString(): String =
        "MaxBidSuccess(ecpm=$ecpm, networkName=$networkName, creativeId=$creativeId)"
}
