/*
 * Builds the "app.trackInstallation" call. The four constructor arguments go unchanged into
 * TrackAppInstallationParams, and the request adds a fixed platform value.
 */
package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Reports the Play install referrer of this install, with the advertising ID and both referrer
 * timestamps.
 */
class TrackAppInstallationRpcRequest(
    advertisingId: String,
    referrer: String?,
    referrerClickTimestamp: String?,
    installBeginTimestamp: String?
) : BaseJsonRpcRequest(
    TrackAppInstallationParams(advertisingId, referrer, referrerClickTimestamp, installBeginTimestamp),
    REQUEST_ID
) {

    companion object {
        var REQUEST_ID = "TrackAppInstallationRpcRequest"
    }

    override fun getMethod(): String = "app.trackInstallation"

    /**
     * advertisingId is required. The referrer and both timestamps are nullable strings, passed on
     * without parsing, so their format is whatever the caller supplies.
     */
    class TrackAppInstallationParams(
        @SerializedName("advertisingId") var advertisingId: String,
        @SerializedName("referrer") var referrer: String?,
        @SerializedName("referrerClickTimestamp") var referrerClickTimestamp: String?,
        @SerializedName("installBeginTimestamp") var installBeginTimestamp: String?
    ) : BaseJsonRpcRequest.Params() {
        /**
         * Fixed to "app-android" for every instance, the same value the registration and device
         * params send.
         */
        @SerializedName("platform")
        var platform: String = "app-android"
    }
}
