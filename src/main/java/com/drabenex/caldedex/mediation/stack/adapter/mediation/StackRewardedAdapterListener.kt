/*
 * Relays BidMachine rewarded-ad callbacks to the adapter's load, show and reward listeners after
 * logging each one. The mapping matches the interstitial listener, plus onAdRewarded, which feeds
 * rewardListener. A null listener means the event is only logged and then dropped.
 */
package com.drabenex.caldedex.mediation.stack.adapter.mediation

import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.stack.utils.loggerCategory

import io.bidmachine.rewarded.RewardedAd
import io.bidmachine.rewarded.RewardedListener
import io.bidmachine.utils.BMError

@Suppress("MatchingDeclarationName")
internal class StackRewardedAdapterListener(private val adapter: StackRewardedAdapter) : RewardedListener {

    override fun onAdClicked(ad: RewardedAd) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onClicked" }
        adapter.showListener?.onClicked()
    }

    override fun onAdClosed(ad: RewardedAd, finished: Boolean) {
        // The finished flag is not consulted, so reward delivery depends solely on onAdRewarded.
        CaldeDexLogger.debug(Category.loggerCategory) { "onDismissed" }
        adapter.showListener?.onDismissed()
    }

    override fun onAdExpired(ad: RewardedAd) {
        CaldeDexLogger.warning(Category.loggerCategory) { "onAdExpired: ${adapter.rewardedRequest.auctionResult?.creativeFormat}-${adapter.rewardedRequest.auctionResult?.id}" }
        // Expiry becomes a show failure with only the message "expired" and no error code.
        adapter.showListener?.onFailedToShow(AdapterShowError.ShowFailed(message = "expired"))
    }

    override fun onAdImpression(ad: RewardedAd) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onNetworkImpression" }
        // Each impression fires onShowed and then onNetworkImpression on the same show listener.
        adapter.showListener?.onShowed()
        adapter.showListener?.onNetworkImpression()
    }

    override fun onAdLoadFailed(ad: RewardedAd, error: BMError) {
        // Load failures are logged at debug level and forwarded as RequestFailed with the SDK code
        // and message.
        CaldeDexLogger.debug(Category.loggerCategory) { "onFailedToLoad: Rewarded ${error.code}-${error.message}" }
        adapter.loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(error.code, message = error.message))
    }

    override fun onAdLoaded(ad: RewardedAd) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onLoaded" }
        // The creative id is read from the loaded ad's auction result, whereas the interstitial
        // listener reads it from the request.
        adapter.loadListener?.onLoaded(ad.auctionResult?.creativeId)
    }

    override fun onAdRewarded(ad: RewardedAd) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onEarnReward" }
        adapter.rewardListener?.onEarnReward()
    }

    override fun onAdShowFailed(ad: RewardedAd, error: BMError) {
        CaldeDexLogger.error(Category.loggerCategory) { "onFailedToShow: Rewarded ${error.code}-${error.message}" }
        // Show failures log at error level and keep the SDK error code.
        adapter.showListener?.onFailedToShow(AdapterShowError.ShowFailed(error.code, error.message))
    }
}
