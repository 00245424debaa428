/*
 * Adapts the banner SDK's callbacks to the shared AdManager listener handling. InternalListener,
 * bound to the manager that creates it, records the impression data a banner shows with, reports
 * that show as availability through notifyImpression, forwards clicks and turns errors into
 * unavailable results. Load and request-start events are only logged. impressionDataByPlacement
 * keeps the latest impression per placement, and notFoundImpression offers a fixed banner
 * ImpressionData with no real values.
 */
package com.drabenex.caldedex.mediation.velvato.adapter

import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.velvato.utils.velvaToCategory
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.PlacementType
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener

import java.util.concurrent.ConcurrentHashMap

internal open class BannerManagerImp : AdManager() {

    final override val managerName: String = "BannerManager"

    /**
     * Overwritten on every banner show, so it holds only the most recent impression data for a
     * placement.
     */
    val impressionDataByPlacement = ConcurrentHashMap<String, ImpressionData>()
    val notFoundImpression = NotFoundDataImpression()

    val internalListener = InternalListener(this)

    /**
     * An ImpressionData whose properties all return null or a constant: zero payout and depth, USD
     * currency, BANNER type and UNDISCLOSED price accuracy.
     */
    class NotFoundDataImpression : ImpressionData {
        override val impressionId: String
            get() = ""

        override val advertiserDomain: String?
            get() = null

        override val campaignId: String?
            get() = null
        override val netPayout: Double
            get() = 0.0

        override val creativeId: String?
            get() = null

        override val countryCode: String?
            get() = null

        override val currency: String
            get() = "USD"

        override val impressionDepth: Int
            get() = 0

        override val networkInstanceId: String?
            get() = null

        override val placementType: PlacementType
            get() = PlacementType.BANNER

        override val priceAccuracy: ImpressionData.PriceAccuracy
            get() = ImpressionData.PriceAccuracy.UNDISCLOSED

        override val demandSource: String?
            get() = null
        override val renderingSdk: String?
            get() = null

        override val renderingSdkVersion: String?
            get() = null

        override val requestId: String
            get() = ""

        override val variantId: String?
            get() = null
    }

    class InternalListener(private val imp: BannerManagerImp) : BannerListener {
        override fun onShow(placementId: String, impressionData: ImpressionData) {
            // Stored before notifying, so the data is already in the map when listeners react to
            // the callback.
            imp.impressionDataByPlacement[placementId] = impressionData
            CaldeDexLogger.info(Category.velvaToCategory) {
                "${imp.managerName} onShow placementId: $placementId impressionData: $impressionData"
            }
            // Banners get no separate availability callback here; a shown banner reaches listeners
            // as onAvailable, or as ALREADY_USED for the pending listener when an active one
            // exists.
            imp.notifyImpression(placementId, impressionData)
        }

        override fun onClick(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) {
                "${imp.managerName} onClick placementId: $placementId"
            }
            imp.notifyClick(placementId)
        }

        override fun onError(placementId: String, error: BannerError) {
            CaldeDexLogger.info(Category.velvaToCategory) {
                "${imp.managerName} onError placementId: $placementId error: $error"
            }
            // Every banner error, whatever its details, becomes the same Reason.OTHER result for
            // both listener sets.
            imp.notifyUnavailable(placementId)
        }

        override fun onLoad(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) {
                "${imp.managerName} onLoad placementId: $placementId"
            }
        }

        override fun onRequestStart(placementId: String, requestId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) {
                "${imp.managerName} onRequestStart placementId: $placementId requestId: $requestId"
            }
        }

    }
}
