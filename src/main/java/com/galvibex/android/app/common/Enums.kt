/*
 * Maps a buy-method string onto BuyMethod, picking the plain or _DISABLE constant for the ad-based
 * methods according to Utility.areAdsDisabled().
 */
package com.galvibex.android.app.common

import com.galvibex.android.app.utility.Utility

class Enums {
    enum class BuyMethod {
        FREE,
        ADS,
        ADS_DISABLE,
        TICKETS,
        TICKETS_AND_ADS,
        TICKETS_AND_ADS_DISABLE
    }

    companion object {
        fun getBuyMethod(method: String): BuyMethod {
            val adDisable = Utility.areAdsDisabled()
            // Matching is exact and case-sensitive, so any other string, for example "Tickets",
            // falls through to FREE.
            return when (method) {
                "tickets" -> BuyMethod.TICKETS
                "ads" -> if (adDisable) BuyMethod.ADS_DISABLE else BuyMethod.ADS
                "ads+tickets" -> if (adDisable) BuyMethod.TICKETS_AND_ADS_DISABLE else BuyMethod.TICKETS_AND_ADS
                else -> BuyMethod.FREE
            }
        }
    }

}
