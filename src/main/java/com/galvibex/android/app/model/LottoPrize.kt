package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * What one tier of a lotto pays (tier 0 is the lowest): cash in US cents and tickets.
 */
class LottoPrize {
    @SerializedName("tier")
    var tier = 0
    @SerializedName("moneyUsdCents")
    var moneyUsdCents = 0
    @SerializedName("ticketsCount")
    var ticketsCount = 0
}
