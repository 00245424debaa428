package com.galvibex.android.app.model

import com.galvibex.android.app.model.assetLeaderboard.Reward
import com.google.gson.annotations.SerializedName

/**
 * A weekly draw that users enter with tickets (the entry fee) to win from its prize pool.
 */
class Draw {
    @SerializedName("id")
    var id = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("url")
    var url: String? = null
    @SerializedName("coverImage")
    var coverImage: String? = null
    @SerializedName("detailImage")
    var detailImage: String? = null
    @SerializedName("endTimestamp")
    lateinit var endTimestamp: String
    @SerializedName("participantsCount")
    var participantsCount = 0
    /** The prizes below the main one, each for a range of ranks. */
    @SerializedName("secondaryPrizes")
    var secondaryPrizes: ArrayList<Reward> = ArrayList()

    /** The user's balance covers the entry fee. */
    fun canEnter(): Boolean = entryFeeVirtualToken.haveEnough()

    @SerializedName("isLocked")
    var isLocked = false
    @SerializedName("entryFeeVirtualToken")
    lateinit var entryFeeVirtualToken: VirtualToken
    @SerializedName("mainPrizeVirtualToken")
    lateinit var mainPrizeVirtualToken: VirtualToken
    @SerializedName("myInputVirtualToken")
    lateinit var myInputVirtualToken: VirtualToken
    @SerializedName("fullPrizePool")
    lateinit var fullPrizePool: VirtualToken

    /** The finished draw's winners, from the winners call. */
    @SerializedName("winners")
    var winners: ArrayList<DrawUser>? = null
    /** The user's own place in the finished draw, from the winners call. */
    @SerializedName("myRanking")
    var myRanking: DrawUser? = null

    /** The user has entered this draw (put tickets in). */
    fun participating(): Boolean = myInputVirtualToken.amountMicroToken > 0L
}
