package com.galvibex.android.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * What the subscription offers, as a feature lists it (the leaderboard's benefits).
 */
@Parcelize
class SubscriptionSettings(
        @SerializedName("benefitsLeaderboard")
        var benefitsLeaderboard: List<String>? = null
) : Parcelable, Serializable
