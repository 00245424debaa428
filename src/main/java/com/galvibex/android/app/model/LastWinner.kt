package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * A recent cash win shown in the last-winners ticker: who won, how much and when.
 */
class LastWinner {
    @SerializedName("user")
    lateinit var user: Profile
    @SerializedName("moneyUsdCents")
    var moneyUsdCents: Int = 0
    @SerializedName("wonAt")
    lateinit var wonAt: String
}
