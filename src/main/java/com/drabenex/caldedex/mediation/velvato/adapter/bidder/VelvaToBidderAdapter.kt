/*
 * Turns a VelvaTo placement into a device-side bid. getBids suspends while loadAd registers a
 * listener for the placement in the manager's pendingListeners, then either refuses the placement,
 * answers at once from a ready one, or requests it through showBanner. Subclasses supply the
 * manager, the tag and the placement operations. Both listener outcomes pass through onBidResult,
 * which in this class resumes only on errors, so turning a success into a bid is left to an
 * override.
 */
package com.drabenex.caldedex.mediation.velvato.adapter.bidder

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.caldedex.core.domain.prebid.entities.BannerBidderConfiguration
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.mediation.velvato.adapter.AdManager
import com.drabenex.caldedex.mediation.velvato.domain.contract.AdManagerContract
import com.drabenex.caldedex.mediation.velvato.domain.contract.VelvaToCustomListener
import com.drabenex.caldedex.mediation.velvato.domain.entities.Reason
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult
import com.drabenex.caldedex.mediation.velvato.utils.toVelvaToSuccess
import com.drabenex.caldedex.mediation.velvato.utils.velvaToCategory
import com.fyber.fairbid.ads.ImpressionData
import java.lang.ref.SoftReference
import kotlin.coroutines.coroutineContext

/**
 * A VelvaTo placement bidding from the device: the bid slot's id is the placement. The adapter
 * waits as its manager's pending listener for the placement and answers its result as the bid.
 */
internal abstract class VelvaToBidderAdapter(bidderConfiguration: BannerBidderConfiguration) : BidderAdapter {

    /**
     * Its bidID serves as the placement id in every call below.
     */
    @JvmField val bidInfo: BidSlot = bidderConfiguration.bidSlot

    /**
     * Runtime name of the concrete subclass, used in log lines.
     */
    val adapterName: String = javaClass.simpleName

    abstract fun getAdManager(): AdManagerContract

    abstract fun getBiddingTag(): String

    abstract fun showBanner(placementId: String)

    abstract fun getImpressionData(placementId: String): ImpressionData

    abstract fun isReady(placementId: String): Boolean

    /**
     * Suspends until onBidResult, or an override of it, resumes the continuation.
     */
    override suspend fun getBids(): Either<AdapterLoadError, BidderAdapterResponse> =
        wrapCallback(coroutineContext) { loadAd(it) }

    private fun loadAd(continuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>) {
        val bidId = bidInfo.bidID
        CaldeDexLogger.info(Category.velvaToCategory) { "$adapterName loadAd placementId: $bidId" }
        // pendingListeners and removePendingListener are read from AdManager, so getAdManager has
        // to return one; any other AdManagerContract throws ClassCastException here.
        val manager = getAdManager() as AdManager
        // Both callbacks route to onBidResult with the same continuation.
        val listener = object : VelvaToCustomListener {
            override fun onAvailable(result: VelvaToResult.Success) = onBidResult(result, continuation)

            override fun onUnavailable(result: VelvaToResult.Error) = onBidResult(result, continuation)
        }
        // A pending listener that is still alive keeps the placement; a collected one leaves it free.
        if (manager.pendingListeners[bidId]?.get() != null) {
            // Goes through the listener, so the continuation is resumed with ALREADY_USED and the
            // other listener's pending entry stays in place.
            listener.onUnavailable(VelvaToResult.Error(bidId, Reason.ALREADY_USED))
            return
        } else {
            // Held by SoftReference, so the entry blocks other bidders only while the listener is
            // still reachable.
            manager.pendingListeners[bidId] = SoftReference(listener)
        }
        when {
            // Checked after registering; on a conflict the pending entry just added is removed
            // before ALREADY_USED is answered.
            manager.hasListener(bidId) -> {
                CaldeDexLogger.info(Category.velvaToCategory) { "$adapterName Already in use placementId: $bidId" }
                manager.removePendingListener(bidId)
                onBidResult(VelvaToResult.Error(bidId, Reason.ALREADY_USED), continuation)
            }
            // A placement that is already loaded is answered at once from its impression data
            // without a new request, and the pending listener stays registered.
            isReady(bidId) -> {
                CaldeDexLogger.info(Category.velvaToCategory) { "$adapterName isAlreadyAvailable placementId: $bidId" }
                onBidResult(getImpressionData(bidId).toVelvaToSuccess(bidId), continuation)
            }
            else -> {
                CaldeDexLogger.info(Category.velvaToCategory) { "$adapterName Request placementId: $bidId" }
                // The result arrives later through the listener registered above.
                showBanner(bidId)
            }
        }
    }

    /**
     * An error gives no bid. The placement stays pending only while another listener holds it.
     */
    open fun onBidResult(bidResult: VelvaToResult, safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>) {
        // Success returns without resuming, so in this class the continuation is resumed only for
        // errors.
        if (bidResult !is VelvaToResult.Error) return
        CaldeDexLogger.info(Category.velvaToCategory) { "${getBiddingTag()} no bid for ${bidResult.placementId}: ${bidResult.reason}" }
        safeContinuation.resume(AdapterLoadError.RequestFailed(message = bidResult.reason.name).error())
        // Example: reason OTHER frees the placement for the next bidder, while ALREADY_USED leaves
        // the other listener's entry untouched.
        if (bidResult.reason == Reason.OTHER) (getAdManager() as AdManager).removePendingListener(bidResult.placementId)
    }
}
