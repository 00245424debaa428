/*
 * Loads and plays a Vungle rewarded ad: onLoad builds a RewardedAd wired to one shared
 * VungleRewardedListener, which reports results back through this adapter's listeners, and
 * onShowed plays whatever onLoad stored.
 */
package com.drabenex.caldedex.mediation.vungle

import android.app.Activity
import android.app.Application
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.vungle.entities.VungleLoadParams
import com.drabenex.caldedex.mediation.vungle.utils.logCategory
import com.vungle.ads.RewardedAd
import java.lang.ref.WeakReference

internal class VungleRewardedAdapter(
    private val activityReference: WeakReference<Activity>,
    private val application: Application,
    private val loadParams: VungleLoadParams
) : RewardedAdapter() {

    private var rewardedAd: RewardedAd? = null
    /**
     * One listener instance is reused for every ad this adapter loads.
     */
    private val rewardedListener = VungleRewardedListener(this)

    /**
     * False before onLoad, after onDestroy, or while the SDK says the ad can't play.
     */
    override fun isReady(): Boolean = rewardedAd?.canPlayAd() == true

    override fun onDestroy() {
        // Detaching first keeps SDK callbacks from reaching this adapter once it is destroyed.
        rewardedAd?.adListener = null
        rewardedAd = null
    }

    override fun onLoad() {
        // The flag forces the application context
        val context = if (loadParams.useAppContextForFullscreen) {
            CaldeDexLogger.debug(Category.logCategory) { "Using application because we are trying to show an SDK-based ad" }
            application
        } else {
            activityReference.get() ?: application
        }
        val rewardedAd = RewardedAd(context, loadParams.placementId).also {
            it.adListener = rewardedListener
        }
        // The ad markup goes to load; the placement id was given to the constructor.
        rewardedAd.load(loadParams.adMarkup)
        this.rewardedAd = rewardedAd
    }

    override fun onShowed(activity: Activity) {
        // The passed activity is not used; nothing happens if no ad was loaded.
        rewardedAd?.play()
    }
}
