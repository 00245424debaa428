/*
 * Bids for one banner slot through the fairbid SDK and turns a winning result into a
 * BidderAdapterResponse that carries the ecpm, the placement id and a FrameLayout container the
 * host can display. It uses the shared BannerManager object as its ad manager and passes error
 * results to the parent VelvaToBidderAdapter. showBanner builds a container and shows the banner
 * into it. On success, onBidResult hides the banner for the bid id, returns that container (or a
 * new one) through the continuation and drops the pending listener. Impression data is read from
 * BannerManager's per-placement map, while a static map keeps the last winning bid's data per bid
 * id.
 */
package com.drabenex.caldedex.mediation.velvato.adapter.bidder

import android.app.Activity
import android.widget.FrameLayout
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.entities.BannerBidderConfiguration
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.velvato.adapter.BannerManager
import com.drabenex.caldedex.mediation.velvato.adapter.BannerManagerImp
import com.drabenex.caldedex.mediation.velvato.domain.contract.AdManagerContract
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult
import com.drabenex.caldedex.mediation.velvato.utils.dpToPx
import com.drabenex.caldedex.mediation.velvato.utils.velvaToCategory
import com.drabenex.caldedex.mediation.velvato.utils.findBidPartnerName
import com.drabenex.caldedex.mediation.velvato.utils.toVelvaToBannerSize
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerOptions
import java.util.concurrent.ConcurrentHashMap

@Suppress("TooManyFunctions")
internal class VelvaToBannerBidderAdapter(
    bidderConfiguration: BannerBidderConfiguration,
    private val activity: Activity
) : VelvaToBidderAdapter(bidderConfiguration) {

    /**
     * Holds the same value as bidSlot.bidID and is the id passed to Banner.hide.
     */
    private val bidId: String = bidderConfiguration.bidSlot.bidID
    private val bidSlot: BidSlot = bidderConfiguration.bidSlot
    private val bannerSize : BannerSize = bidderConfiguration.bannerSize
    private val bannerManager: BannerManager = BannerManager
    private val biddingTag: String = "BannerBidding"
    /**
     * Volatile, so a container set by showBanner is visible to onBidResult even if that runs on
     * another thread.
     */
    @Volatile
    private var bannerLayout: FrameLayout? = null
    override fun getAdManager(): AdManagerContract {
        return bannerManager
    }

    override fun getBiddingTag(): String {
        return biddingTag
    }

    override fun showBanner(placementId: String) {
        CaldeDexLogger.info(Category.velvaToCategory) { "$biddingTag showBanner placementId: $placementId" }
        // Refresh is off, so the shown banner keeps its ad until hidden; its container is the one
        // that the bid response hands to the host.
        val layout = createLayout()
        // Stored before Banner.show, so a bid result that arrives later returns this same
        // container.
        bannerLayout = layout
        Banner.show(
            placementId,
            BannerOptions()
                .placeInContainer(layout)
                .setRefreshMode(BannerOptions.RefreshMode.OFF)
                .withSize(bannerSize.toVelvaToBannerSize()),
            activity
        )
    }

    override fun onBidResult(bidResult: VelvaToResult, safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>) {
        when (bidResult) {
            is VelvaToResult.Success -> {
                // Keyed by bid id, not placement id, and overwritten on each successful bid for
                // the same slot.
                lastBiddingImpressionData[bidSlot.bidID] = bidResult.impressionData
                CaldeDexLogger.info(Category.velvaToCategory) { "$biddingTag working in onBidResult" }
                // The banner for the bid id is hidden before its container is handed on in the
                // response.
                Banner.hide(bidId)

                // If showBanner has not run, a fresh empty container of the configured size is
                // sent instead, and it is not saved in bannerLayout.
                val placementData = mapOf(
                    "placement_id" to bidResult.placementId,
                    "view_group" to (bannerLayout ?: createLayout())
                )

                val extrasData = mapOf(
                    "winner_partner_id" to bidResult.winningPartnerId,
                    "auction_id" to bidResult.requestId
                )

                // The partner name is found by matching the winning partner id against the slot.
                val bidResponse = BidderAdapterResponse(
                    bidResult.ecpm.toFloat(),
                    placementData,
                    extrasData,
                    bidSlot.bidType,
                    findBidPartnerName(bidResult.winningPartnerId, bidSlot)
                )
                // The pending listener for the placement is removed only after the continuation
                // has been resumed with the success.
                safeContinuation.resume(bidResponse.success())
                bannerManager.removePendingListener(bidResult.placementId)
            }
            is VelvaToResult.Error -> {
                // Error results get the parent's handling unchanged.
                super.onBidResult(bidResult, safeContinuation)
            }
        }
    }

    /**
     * Width and height come from the configured banner size through dpToPx, so a 320x50 size
     * passes 320 and 50 to it.
     */
    private fun createLayout(): FrameLayout =
        FrameLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                bannerSize.width.dpToPx(),
                bannerSize.height.dpToPx()
            )
        }

    /**
     * Reads BannerManager's per-placement map, not lastBiddingImpressionData, and falls back to
     * its notFoundImpression value when no entry exists.
     */
    override fun getImpressionData(placementId: String): ImpressionData {
        val bannerManagerImp: BannerManagerImp = bannerManager
        val impressionData = bannerManagerImp.impressionDataByPlacement[placementId] ?: bannerManagerImp.notFoundImpression
        CaldeDexLogger.info(Category.velvaToCategory) {
            "$biddingTag biddingImpressionData from lastBiddingImpressionData: $impressionData"
        }
        return impressionData
    }

    /**
     * Always false, so this adapter never reports a placement as ready.
     */
    override fun isReady(placementId: String): Boolean = false

    companion object {
        /**
         * Shared by every banner adapter instance, and filled only on successful bids.
         */
        internal val lastBiddingImpressionData: ConcurrentHashMap<String, ImpressionData> = ConcurrentHashMap()
    }

}
