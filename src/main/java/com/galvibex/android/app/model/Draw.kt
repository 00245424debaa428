package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * A weekly draw that users enter with tickets (the entry fee) to win from its prize pool.
 */
class Draw {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("url")
    var url: String? = null
    @SerializedName("coverImage")
    var coverImage: String? = null
    @SerializedName("endTimestamp")
    var endTimestamp: String? = null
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

    /** The user has entered this draw (put tickets in). */
    fun participating(): Boolean = myInputVirtualToken.amountMicroToken > 0L
}
