package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * A raffle: users collect numbered stamps (entered for tickets, an ad or free) and the stamp drawn
 * at the end wins its prize, money or an item. An instant-money raffle pays out as the stamps
 * are collected.
 */
class Raffle {
    @SerializedName("id")
    var id = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("imageUrl")
    var imageUrl: String? = null
    @SerializedName("endTimestamp")
    var endTimestamp: String? = null
    /** How a stamp is paid, read with Enums.getBuyMethod. */
    @SerializedName("entranceType")
    var entranceType: String = ""
    @SerializedName("entryFeeTickets")
    var entryFeeTickets: Int? = null
    @SerializedName("stampDigitCount")
    var stampDigitCount = 0
    @SerializedName("maxStampCountPerUser")
    var maxStampCountPerUser = 0
    @SerializedName("userStamps")
    var userStamps: ArrayList<Int> = ArrayList()
    @SerializedName("isFull")
    var isFull = false
    @SerializedName("isMoneyPrize")
    var isMoneyPrize = false
    @SerializedName("moneyUsdCents")
    var moneyUsdCents: Int? = null
    @SerializedName("isInstantMoneyType")
    var isInstantMoneyType = false
    /** Set once the raffle is drawn. */
    @SerializedName("winnerData")
    var winnerData: WinnerData? = null

    class WinnerData {
        @SerializedName("stamp")
        var stamp = 0
    }
}
