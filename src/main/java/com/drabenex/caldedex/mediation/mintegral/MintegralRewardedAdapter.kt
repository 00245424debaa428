/*
 * Wraps a FullScreenCustomAdapter as a RewardedAdapter. onLoad fails early if the weakly held
 * activity is gone or another rewarded instance already claimed the unit id. Otherwise it records
 * the claim and starts the load with the current load listener. onShowed wires both the reward and
 * show listeners before showing. onDestroy releases the claim and destroys the custom adapter only
 * when this instance started a load.
 */
package com.drabenex.caldedex.mediation.mintegral

import android.app.Activity
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.mintegral.domain.FullScreenCustomAdapter
import com.drabenex.caldedex.mediation.mintegral.utils.loggerCategory
import java.lang.ref.WeakReference
import java.util.HashSet

class MintegralRewardedAdapter(
    private val loadParams: MintegralLoadParams,
    private val activityWeakReference: WeakReference<Activity>,
    private val fullScreenCustomAdapter: FullScreenCustomAdapter,
) : RewardedAdapter() {
    /**
     * True only after this instance passes both checks in onLoad. Guarding onDestroy with it keeps
     * a rejected duplicate from freeing the unit id held by the instance that did load.
     */
    private var loadStarted = false

    override fun isReady(): Boolean = fullScreenCustomAdapter.isReady()

    override fun onDestroy() {
        CaldeDexLogger.debug(Category.loggerCategory) { "rewarded destroy" }
        if (loadStarted) {
            loadedUnitIds.remove(loadParams.unitId)
            fullScreenCustomAdapter.destroy()
        }
    }

    override fun onLoad() {
        CaldeDexLogger.debug(Category.loggerCategory) { "rewarded load" }

        // A collected activity ends the load with MISSING_ACTIVITY, and no claim is recorded.
        val activity = activityWeakReference.get()
        val unitId = loadParams.unitId

        when {
            activity == null -> {
                CaldeDexLogger.debug(Category.loggerCategory) { "rewarded missing activity" }
                loadListener?.onFailedToLoad(
                    AdapterLoadError.RequestFailed(
                        adapterCode = "MISSING_ACTIVITY",
                    ),
                )
            }

            // This set belongs to this class alone, separate from the interstitial adapter's. A
            // rewarded and an interstitial adapter on the same unit id therefore don't block each
            // other, but two rewarded ones do.
            loadedUnitIds.contains(unitId) -> {
                CaldeDexLogger.debug(Category.loggerCategory) { "rewarded duplicate load" }
                loadListener?.onFailedToLoad(
                    AdapterLoadError.RequestFailed(
                        adapterCode = "ALREADY_LOADED",
                    ),
                )
            }

            else -> {
                // Both flags are set before load, so a second rewarded instance on this unit is
                // refused while the first is still loading.
                loadStarted = true
                loadedUnitIds.add(unitId)

                fullScreenCustomAdapter.setLoadListener(loadListener)
                fullScreenCustomAdapter.load(activity, loadParams)
            }
        }
    }

    override fun onShowed(activity: Activity) {
        CaldeDexLogger.debug(Category.loggerCategory) { "rewarded show" }

        // The reward listener is attached alongside the show listener, and both are set before
        // show so they are in place when showing starts.
        fullScreenCustomAdapter.setRewardedListener(rewardListener)
        fullScreenCustomAdapter.setShowListener(showListener)
        fullScreenCustomAdapter.show()
    }

    private companion object {
        // Unit ids claimed by a rewarded adapter; a second load of the same unit is rejected.
        val loadedUnitIds = HashSet<String>()
    }
}
