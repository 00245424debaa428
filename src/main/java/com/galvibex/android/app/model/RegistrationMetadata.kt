package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * Attribution sent with a registration or login: the AppsFlyer media source and campaign of a
 * non-organic install.
 */
class RegistrationMetadata private constructor(
    @SerializedName("mediaSource") val mediaSource: String?,
    @SerializedName("campaign") val campaign: String?
) {
    companion object {
        /**
         * Null when neither value is known, so no metadata is sent.
         */
        @JvmStatic
        fun getInstance(mediaSource: String?, campaign: String?): RegistrationMetadata? {
            if (mediaSource.isNullOrEmpty() && campaign.isNullOrEmpty()) return null
            return RegistrationMetadata(mediaSource, campaign)
        }
    }
}
