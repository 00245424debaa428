package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * What something costs: an amount of a virtual token, or (ad set) watching a rewarded ad.
 */
class Price {
    @SerializedName("virtualToken")
    var virtualToken: VirtualToken? = null

    @SerializedName("ad")
    var ad: Boolean = false
}
