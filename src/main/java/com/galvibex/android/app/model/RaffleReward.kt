package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * What a raffle stamp or a raffle win pays: tickets and cash in US cents.
 */
class RaffleReward {
    @SerializedName("ticketsCount")
    var ticketsCount = 0
    @SerializedName("usdCents")
    var usdCents = 0
}
