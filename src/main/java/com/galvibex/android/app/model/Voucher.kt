package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * A voucher the user won: its code and the tokens it is worth, in cents.
 */
class Voucher {
    @SerializedName("code")
    var code: String? = null
    @SerializedName("rewardGmeeTokenCents")
    var rewardGmeeTokenCents: Int = 0
}
