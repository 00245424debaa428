/*
 * Wraps a Mintegral bid rewarded-video handler behind FullScreenCustomAdapter. load creates an
 * MBBidRewardVideoHandler for the placement and unit, attaches the shared listener and starts
 * loading from loadParams.bidToken. The load, show and reward listeners are stored in fields that
 * RewardedBidderCustomAdapterListener reads when the SDK calls back. show relies on load having
 * run first; without a handler, its calls do nothing.
 */
package com.drabenex.caldedex.mediation.mintegral.adapters.bidder

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.rewarded.RewardListener
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.mintegral.MintegralLoadParams
import com.drabenex.caldedex.mediation.mintegral.domain.FullScreenCustomAdapter
import com.drabenex.caldedex.mediation.mintegral.utils.loggerCategory
import com.mbridge.msdk.out.MBBidRewardVideoHandler

internal class RewardedBidderCustomAdapter : FullScreenCustomAdapter {

    internal var showListener: AdapterShowListener? = null
    var rewardListener: RewardListener? = null
    internal var loadListener: LoadableListener? = null
    var bidVideoHandler: MBBidRewardVideoHandler? = null
    /**
     * Holds loadParams.rewardId, not the bid token, and each load overwrites it.
     */
    var bidToken: String? = null

    /**
     * One listener instance is created with the adapter and is reused for every handler that load
     * builds.
     */
    val listener = RewardedBidderCustomAdapterListener(this)

    override fun load(activity: Activity, loadParams: MintegralLoadParams) {
        CaldeDexLogger.debug(Category.loggerCategory) { "load: $loadParams" }
        bidToken = loadParams.rewardId
        // Each call builds a fresh handler and replaces the stored one; the listener is attached
        // before loadFromBid so callbacks for this load reach it.
        MBBidRewardVideoHandler(activity, loadParams.placementId, loadParams.unitId).apply {
            setRewardVideoListener(listener)
            loadFromBid(loadParams.bidToken)
        }.also { bidVideoHandler = it }
    }

    override fun setRewardedListener(rewardListener: RewardListener?) {
        this.rewardListener = rewardListener
    }

    override fun destroy() {
        CaldeDexLogger.debug(Category.loggerCategory) { "destroy" }
        // Only detaches the listener; the handler reference is kept, so isReady still queries it.
        bidVideoHandler?.setRewardVideoListener(null)
    }

    override fun isReady(): Boolean {
        // Returns false before the first load, when no handler exists yet.
        return bidVideoHandler?.isBidReady ?: false
    }

    override fun setLoadListener(loadListener: LoadableListener?) {
        this.loadListener = loadListener
    }

    override fun setShowListener(showListener: AdapterShowListener?) {
        this.showListener = showListener
    }

    override fun show() {
        CaldeDexLogger.debug(Category.loggerCategory) { "show" }

        // The stored value is passed to showFromBid only when it is not blank
        if(bidToken.isNullOrBlank()) bidVideoHandler?.showFromBid() else bidVideoHandler?.showFromBid(bidToken)
    }
}
