package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * A lotto: the user picks five numbers and a lucky number (entered for tickets, an ad or free);
 * at the end the drawn numbers decide which prize tier the pick wins.
 */
class Lotto {
    @SerializedName("id")
    var id = 0
    /** How an entry is paid, read with Enums.getBuyMethod. */
    @SerializedName("entranceType")
    var entranceType: String = ""
    @SerializedName("entryFeeTickets")
    var entryFeeTickets = 0
    @SerializedName("endTimestamp")
    var endTimestamp: String? = null
    @SerializedName("firstPlaceUsdCents")
    var firstPlaceUsdCents = 0
    @SerializedName("prizes")
    var prizes: ArrayList<LottoPrize> = ArrayList()
    /** Null until the user has entered this lotto. */
    @SerializedName("userNumbers")
    var userNumbers: UserNumbers? = null

    class UserNumbers {
        @SerializedName("numbers")
        var numbers: ArrayList<Int> = ArrayList()
        @SerializedName("bonusNumber")
        var bonusNumber = 0
    }
}
