/*
 * Translates BidMachine interstitial callbacks into calls on the adapter's load and show
 * listeners, logging each event first. Load outcomes go to loadListener, and every display-phase
 * event, expiry included, goes to showListener. Each forward uses a safe call, so an event that
 * arrives while the matching listener is null is only logged.
 */
package com.drabenex.caldedex.mediation.stack.adapter.mediation

import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.stack.utils.loggerCategory

import io.bidmachine.interstitial.InterstitialAd
import io.bidmachine.interstitial.InterstitialListener
import io.bidmachine.utils.BMError

@Suppress("MatchingDeclarationName")
internal class StackInterstitialAdapterListener(
    private val adapter: StackInterstitialAdapter
) : InterstitialListener {
    override fun onAdClicked(ad: InterstitialAd) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onClicked" }
        adapter.showListener?.onClicked()
    }

    override fun onAdClosed(ad: InterstitialAd, notify: Boolean) {
        // The notify flag is ignored; every close is reported as a dismissal.
        CaldeDexLogger.debug(Category.loggerCategory) { "onDismissed" }
        adapter.showListener?.onDismissed()
    }

    override fun onAdExpired(ad: InterstitialAd) {
        // The log pairs the auction result's creative format and id, printing null for either when
        // there is no auction result.
        CaldeDexLogger.warning(Category.loggerCategory) { "onAdExpired: ${adapter.interstitialRequest.auctionResult?.creativeFormat}-${adapter.interstitialRequest.auctionResult?.id}" }
        // Expiry is surfaced as a show failure carrying only the message "expired", with no SDK
        // error code.
        adapter.showListener?.onFailedToShow(AdapterShowError.ShowFailed(message = "expired"))
    }

    override fun onAdImpression(ad: InterstitialAd) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onNetworkImpression" }
        // One impression yields two callbacks, onShowed before onNetworkImpression, so the display
        // is reported at impression time.
        adapter.showListener?.onShowed()
        adapter.showListener?.onNetworkImpression()
    }

    override fun onAdLoadFailed(ad: InterstitialAd, error: BMError) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onFailedToLoad: Interstitial ${error.code}-${error.message}" }
        adapter.loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(error.code, message = error.message))
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onLoaded" }
        // The creative id is read from the request's auction result, not from the ad, and is null
        // when no auction result exists.
        adapter.loadListener?.onLoaded(adapter.interstitialRequest.auctionResult?.creativeId)
    }

    override fun onAdShowFailed(ad: InterstitialAd, error: BMError) {
        CaldeDexLogger.error(Category.loggerCategory) { "onFailedToShow: Interstitial ${error.code}-${error.message}" }
        // Show failures log at error level and keep the SDK error code along with its message.
        adapter.showListener?.onFailedToShow(AdapterShowError.ShowFailed(error.code, error.message))
    }
}
