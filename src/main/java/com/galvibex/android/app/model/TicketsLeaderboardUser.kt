package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * A player's row on a tickets leaderboard: rank, tickets collected and the prize the rank pays.
 */
class TicketsLeaderboardUser {
    @SerializedName("user")
    var user: Profile? = null
    @SerializedName("rank")
    var rank: Int = 0
    @SerializedName("ticketsCount")
    var ticketsCount: Int = 0
    @SerializedName("reward")
    var reward: Reward? = null

    /** The prize of a rank: cash in USD cents and tickets, either may be 0. */
    class Reward {
        @SerializedName("usdCents")
        var usdCents: Int = 0
        @SerializedName("ticketsCount")
        var ticketsCount: Int = 0
    }
}
