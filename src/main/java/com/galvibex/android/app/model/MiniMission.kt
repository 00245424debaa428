package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * A mini mission of a game: reach minScore in one gameplay for its reward.
 */
class MiniMission {
    @SerializedName("minScore")
    var minScore: Int = 0

    @SerializedName("achieved")
    var achieved: Boolean = false

    @SerializedName("reward")
    var reward: Reward? = null

    class Reward {
        @SerializedName("ticketsCount")
        var ticketsCount: Int = 0

        @SerializedName("expsCount")
        var expsCount: Int = 0
    }
}
