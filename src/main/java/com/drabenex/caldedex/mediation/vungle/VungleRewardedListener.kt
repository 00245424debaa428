/*
 * Forwards Vungle rewarded-ad callbacks to the owning VungleRewardedAdapter, mapping each SDK
 * event to the matching load, show or reward listener call after logging it. Each listener is read
 * through a safe call, so events arriving while one is unset are logged and otherwise dropped.
 * Load failures become AdapterLoadError.RequestFailed and play failures
 * AdapterShowError.ShowFailed, both carrying the SDK error code.
 */
package com.drabenex.caldedex.mediation.vungle

import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.vungle.utils.logCategory
import com.vungle.ads.BaseAd
import com.vungle.ads.RewardedAdListener
import com.vungle.ads.VungleError

internal class VungleRewardedListener(private val adapter: VungleRewardedAdapter) : RewardedAdListener {

    override fun onAdLoaded(baseAd: BaseAd) {
        CaldeDexLogger.info(Category.logCategory) { baseAd.describeAdLoaded() }
        // The creative id is passed to onLoaded, the same value the log line prints.
        adapter.loadListener?.onLoaded(baseAd.creativeId)
    }

    override fun onAdStart(baseAd: BaseAd) {
        CaldeDexLogger.debug(Category.logCategory) { baseAd.describeAdStart() }
        // Start of playback is reported as onShowed; the impression arrives separately through
        // onAdImpression.
        adapter.showListener?.onShowed()
    }

    override fun onAdEnd(baseAd: BaseAd) {
        CaldeDexLogger.debug(Category.logCategory) { baseAd.describeAdEnd() }
        // The end of the ad maps to onDismissed, so dismissal follows the SDK's end event.
        adapter.showListener?.onDismissed()
    }

    override fun onAdRewarded(baseAd: BaseAd) {
        CaldeDexLogger.info(Category.logCategory) { baseAd.describeAdRewarded() }
        // The reward is reported apart from dismissal and goes to rewardListener rather than
        // showListener.
        adapter.rewardListener?.onEarnReward()
    }

    override fun onAdClicked(baseAd: BaseAd) {
        CaldeDexLogger.debug(Category.logCategory) { baseAd.describeAdClicked() }
        adapter.showListener?.onClicked()
    }

    /**
     * Only logged; no listener hears about leaving the app.
     */
    override fun onAdLeftApplication(baseAd: BaseAd) {
        CaldeDexLogger.debug(Category.logCategory) { baseAd.describeAdLeftApplication() }
    }

    override fun onAdImpression(baseAd: BaseAd) {
        CaldeDexLogger.info(Category.logCategory) { baseAd.describeAdImpression() }
        adapter.showListener?.onNetworkImpression()
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        CaldeDexLogger.info(Category.logCategory) { adError.describeLoadError() }
        // Uses errorMessage, where the init listener uses localizedMessage; the middle value is
        // null.
        adapter.loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(adError.code, null, adError.errorMessage))
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        CaldeDexLogger.warning(Category.logCategory) { adError.describePlayError() }
        // Only the code is passed on; the message appears in the log alone.
        adapter.showListener?.onFailedToShow(AdapterShowError.ShowFailed(adError.code))
    }

    companion object {

        /**
         * These helpers build log text keyed by the ad's placement id; the two error helpers use
         * code and errorMessage instead.
         */
        fun BaseAd.describeAdStart() = "Rewarded.OnShowed for: $placementId"

        fun BaseAd.describeAdEnd() = "Rewarded.OnDismissed for: $placementId"

        fun BaseAd.describeAdRewarded() = "Rewarded.OnAdRewarded for: $placementId"

        fun BaseAd.describeAdClicked() = "Rewarded.OnClicked for: $placementId"

        fun BaseAd.describeAdLeftApplication() = "Rewarded.OnLeftApplication for: $placementId"

        fun BaseAd.describeAdImpression() = "Rewarded.OnNetworkImpression for: $placementId"

        fun BaseAd.describeAdLoaded() = "Rewarded.Loaded for: $placementId, creativeId: $creativeId"

        fun VungleError.describeLoadError() = "Rewarded.LoadOnError: Code $code - $errorMessage"

        fun VungleError.describePlayError() = "Rewarded.ShowOnError: Code $code- $errorMessage"
    }
}
