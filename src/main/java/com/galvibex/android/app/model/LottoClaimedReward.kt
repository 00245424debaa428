package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * What a claimed lotto result pays: cash in USD cents and tickets, either may be 0.
 */
class LottoClaimedReward {
    @SerializedName("usdCents")
    var usdCents: Int = 0
    @SerializedName("ticketsCount")
    var ticketsCount: Int = 0
    /** Set once the reward has been shown landing on the balance. */
    var isClaimed: Boolean = false
}
