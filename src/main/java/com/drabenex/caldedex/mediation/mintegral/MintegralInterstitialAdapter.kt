/*
 * Wraps a FullScreenCustomAdapter as an InterstitialAdapter. onLoad checks that the activity is
 * still alive and that no other interstitial instance holds the same unit id, then passes the load
 * listener and params to the custom adapter. onShowed attaches the show listener just before
 * showing. The unit-id claim is released in onDestroy only if this instance made it.
 */
package com.drabenex.caldedex.mediation.mintegral

import android.app.Activity
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.mintegral.domain.FullScreenCustomAdapter
import com.drabenex.caldedex.mediation.mintegral.utils.loggerCategory
import java.lang.ref.WeakReference
import java.util.HashSet

class MintegralInterstitialAdapter(
    private val loadParams: MintegralLoadParams,
    private val activityWeakReference: WeakReference<Activity>,
    private val fullScreenCustomAdapter: FullScreenCustomAdapter,
) : InterstitialAdapter() {
    /**
     * Set only when this instance claims its unit id. onDestroy therefore releases the claim and
     * destroys the custom adapter only after a load that actually began, and a rejected duplicate
     * never removes another instance's claim.
     */
    private var loadStarted = false

    override fun isReady(): Boolean = fullScreenCustomAdapter.isReady()

    override fun onDestroy() {
        CaldeDexLogger.debug(Category.loggerCategory) { "interstitial destroy" }
        if (loadStarted) {
            loadedUnitIds.remove(loadParams.unitId)
            fullScreenCustomAdapter.destroy()
        }
    }

    override fun onLoad() {
        CaldeDexLogger.debug(Category.loggerCategory) { "interstitial load" }

        // The activity is held weakly. If it has been collected, loading fails with
        // MISSING_ACTIVITY instead of going on without an activity.
        val activity = activityWeakReference.get()
        val unitId = loadParams.unitId

        when {
            activity == null -> {
                CaldeDexLogger.debug(Category.loggerCategory) { "interstitial missing activity" }
                loadListener?.onFailedToLoad(
                    AdapterLoadError.RequestFailed(
                        adapterCode = "MISSING_ACTIVITY",
                    ),
                )
            }

            // The set is shared by every instance of this class. If two interstitials are built
            // for one unit id, the second onLoad reports ALREADY_LOADED until the first is
            // destroyed.
            loadedUnitIds.contains(unitId) -> {
                CaldeDexLogger.debug(Category.loggerCategory) { "interstitial duplicate load" }
                loadListener?.onFailedToLoad(
                    AdapterLoadError.RequestFailed(
                        adapterCode = "ALREADY_LOADED",
                    ),
                )
            }

            else -> {
                // The claim is recorded before load starts, so another instance that loads the
                // same unit meanwhile is already rejected.
                loadStarted = true
                loadedUnitIds.add(unitId)

                // Passes the current loadListener, possibly null, before the load is started.
                fullScreenCustomAdapter.setLoadListener(loadListener)
                fullScreenCustomAdapter.load(activity, loadParams)
            }
        }
    }

    override fun onShowed(activity: Activity) {
        CaldeDexLogger.debug(Category.loggerCategory) { "interstitial show" }

        // The show listener is read at show time, not load time, so it takes whatever value
        // showListener holds now.
        fullScreenCustomAdapter.setShowListener(showListener)
        fullScreenCustomAdapter.show()
    }

    private companion object {
        // Unit ids claimed by an interstitial adapter; a second load of the same unit is rejected.
        val loadedUnitIds = HashSet<String>()
    }
}
