package com.galvibex.android.app.model.mining

import com.google.gson.annotations.SerializedName

/**
 * How a mining session is boosted: by watching a rewarded ad or by paying in a currency.
 */
class MiningBooster {
    @SerializedName("type")
    var type: Type? = null

    enum class Type {
        @SerializedName("ads")
        ADS,
        @SerializedName("currency")
        CURRENCY
    }
}
