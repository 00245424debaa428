package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * The user's lives: a game costs one, they refill one by one (the next at nextLiveAddedTimestamp)
 * up to maxNumberOfLives, and while unlimited lives are active none is spent. A few a day can be
 * earned with rewarded ads.
 */
class Lives {
    @SerializedName("numberOfLives")
    var numberOfLives: Int = 0

    @SerializedName("maxNumberOfLives")
    var maxNumberOfLives: Int = 0

    @SerializedName("nextLiveAddedTimestamp")
    var nextLiveAddedTimestamp: String? = null

    @SerializedName("unlimitedLivesActive")
    var unlimitedLivesActive: Boolean = false

    @SerializedName("unlimitedLivesUntilTimestamp")
    var unlimitedLivesUntilTimestamp: String? = null

    @SerializedName("dailyAdsWatched")
    var dailyAdsWatched: Int = 0

    @SerializedName("dailyAdsLimit")
    var dailyAdsLimit: Int = 0

    @SerializedName("dailyAdsResetTimestamp")
    var dailyAdsResetTimestamp: String? = null

    /** Lives are in use on Android (the paused game shows its hearts). */
    @SerializedName("androidEnabled")
    var androidEnabled: Boolean = true

    /** A game can be started: unlimited lives are active or one is left. */
    fun haveLife(): Boolean = unlimitedLivesActive || numberOfLives > 0
}
