package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * A weekly draw's prize for the ranks fromRank to toRank (one rank when both are equal).
 */
class DrawPrize {
    @SerializedName("fromRank")
    var fromRank = 0
    @SerializedName("toRank")
    var toRank = 0
    @SerializedName("prizeVirtualToken")
    lateinit var prizeVirtualToken: VirtualToken
}
