/*
 * Wraps a Mintegral rewarded video handler behind the mediation full-screen adapter contract. Load
 * builds a new handler from the load params and attaches the single shared callback object, which
 * reads the load, show and reward listeners stored here when the SDK reports events. Those
 * listeners should be set before load or show so no event is dropped. Show uses the reward id
 * saved at load time.
 */
package com.drabenex.caldedex.mediation.mintegral.adapters.mediation

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.rewarded.RewardListener
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.mintegral.MintegralLoadParams
import com.drabenex.caldedex.mediation.mintegral.domain.FullScreenCustomAdapter
import com.drabenex.caldedex.mediation.mintegral.utils.loggerCategory
import com.mbridge.msdk.out.MBRewardVideoHandler

internal class RewardedMediationCustomAdapter : FullScreenCustomAdapter {
    /**
     * Null until the first load, so readiness and show are no-ops before then.
     */
    internal var handler: MBRewardVideoHandler? = null

    val listener: RewardedMediationCustomAdapterListener = RewardedMediationCustomAdapterListener(this)

    internal var loadListener: LoadableListener? = null

    internal var showListener: AdapterShowListener? = null

    internal var rewardListener: RewardListener? = null

    /**
     * Holds the reward id from the load params, not the placement id used to build the handler.
     */
    var placementId: String? = null

    override fun load(activity: Activity, loadParams: MintegralLoadParams) {
        CaldeDexLogger.debug(Category.loggerCategory) { "load: $loadParams" }

        placementId = loadParams.rewardId

        // Each load replaces any previous handler, so later readiness, show and destroy act only
        // on the newest one.
        handler = MBRewardVideoHandler(
            activity,
            loadParams.placementId,
            loadParams.unitId
        ).apply {
            setRewardVideoListener(listener)
            load()
        }
    }

    override fun setLoadListener(loadListener: LoadableListener?) {
        this.loadListener = loadListener
    }

    override fun setRewardedListener(callback: RewardListener?) {
        rewardListener = callback
    }

    override fun setShowListener(showListener: AdapterShowListener?) {
        this.showListener = showListener
    }

    /**
     * Returns false both when no handler exists yet and when the SDK reports not ready.
     */
    override fun isReady(): Boolean = handler?.isReady == true

    override fun show() {
        CaldeDexLogger.debug(Category.loggerCategory) { "show: $this" }

        // Show with the reward id only when one was provided at load time
        val placementId = placementId
        if (placementId.isNullOrBlank()) {
            handler?.show()
        } else {
            handler?.show(placementId)
        }
    }

    override fun destroy() {
        CaldeDexLogger.debug(Category.loggerCategory) { "destroy: $this" }

        // Detaching the callback stops further events reaching this adapter's listeners; the
        // handler itself stays referenced.
        handler?.setRewardVideoListener(null)
    }
}
