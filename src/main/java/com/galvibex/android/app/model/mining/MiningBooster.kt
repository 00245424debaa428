package com.galvibex.android.app.model.mining

import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName

/**
 * How a mining session is boosted: by watching a rewarded ad or by paying in a currency.
 */
class MiningBooster {
    @SerializedName("type")
    var type: Type? = null

    /** Whether the event offers a boost at all. */
    @SerializedName("enabled")
    var isEnabled: Boolean = false

    /** The price of a currency boost; null for an ad boost. */
    @SerializedName("cost")
    var costVirtualToken: VirtualToken? = null

    /** How much faster a boosted session mines. */
    @SerializedName("multiplier")
    var multiplier: Int = 1

    /** How long a boost lasts. */
    @SerializedName("durationMinutes")
    var durationMinutes: Long = 0

    enum class Type {
        @SerializedName("ads")
        ADS,
        @SerializedName("currency")
        CURRENCY
    }
}
