/*
 * Fake mediation networks for the SDK's tests, whose adapters answer every load and show at once
 * on the calling thread, with no real ad SDK behind them. FillingNetwork builds all four adapter
 * kinds. Banner loads and the shared onLoad helper both branch on the open fills flag, so
 * NoFillNetwork turns every load into a no_fill failure by overriding that flag alone. A
 * fullscreen show runs play, which fires onShowed, the optional reward and onDismissed in that
 * order. Rewarded loads register an expiry callback in a companion map shared by every instance,
 * which expireRewarded fires. The bidder subclasses keep this ad behaviour and add a client-side
 * price or a server-side buyer token.
 */
package com.weldedor.android.caldedex.core.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import com.drabenex.caldedex.core.domain.appopen.AppOpenAdapter
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.MediationNetwork
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.caldedex.core.domain.prebid.adapters.ClientBidderNetwork
import com.drabenex.caldedex.core.domain.prebid.adapters.ServerBidderAdapter
import com.drabenex.caldedex.core.domain.prebid.adapters.ServerBidderNetwork
import com.drabenex.caldedex.core.domain.prebid.entities.ServerBidderAdapterResponse
import com.drabenex.caldedex.core.domain.prebid.entities.BannerBidderConfiguration
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.domain.prebid.entities.BidderConfiguration
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import java.lang.ref.WeakReference

/**
 * Stand-in ad networks the stand-in server names in its waterfalls: a filling one that loads a
 * placeholder ad and plays it through at once (shown, rewarded, closed), and one that never fills.
 */
open class FillingNetwork : MediationNetwork {
    /**
     * Read at each load, not at construction, so a subclass override such as NoFillNetwork's
     * applies to every adapter the network creates.
     */
    open val fills = true

    /**
     * Initialization succeeds at once and ignores its parameters, context and activity.
     */
    override suspend fun initialize(params: Map<String, Any?>, context: Context, activity: WeakReference<Activity>) = Unit.success()

    override suspend fun isInitialized(params: Map<String, Any?>, context: Context) = true.success()

    override suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>,
    ): Either<AdapterLoadError, BannerAdapter> = object : BannerAdapter {
        override var loadListener: LoadableListener? = null
        override var showListener: AdapterShowListener? = null
        override var view: View? = null
        override var networkImpressionAware = false

        override fun load() {
            // The view is set before onLoaded fires, so a listener that reads view on load finds
            // it. For example, adapter_ad_space "top" gives a TextView reading top, and a missing
            // key gives "ad".
            if (fills) {
                // Shows the ad space it was given for the banner, as LevelPlay's banner names its placement by it.
                view = TextView(applicationContext).apply { text = params["adapter_ad_space"]?.toString() ?: "ad" }
                loadListener?.onLoaded(AdapterLoadInfo(creativeId = "banner"))
            } else {
                // A network that does not fill reports the failure straight away and leaves view
                // null.
                loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(adapterCode = "no_fill"))
            }
        }

        override fun destroy() = Unit
    }.success()

    override suspend fun createInterstitialAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>,
    ): Either<AdapterLoadError, InterstitialAdapter> = object : InterstitialAdapter() {
        // Flag behind isReady, set by the shared onLoad helper only when the network fills.
        var loaded = false
        override fun isReady() = loaded
        // Delegates to the private onLoad helper below, which sets loaded before it notifies the
        // load listener.
        override fun onLoad() = onLoad(this) { loaded = true }
        // The activity is unused. play runs the whole show at once, with an empty reward step.
        override fun onShowed(activity: Activity) = play(this) {}
        override fun onDestroy() = Unit
    }.success()

    override suspend fun createRewardedAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>,
    ): Either<AdapterLoadError, RewardedAdapter> = object : RewardedAdapter() {
        var loaded = false
        override fun isReady() = loaded
        // Besides marking itself loaded, a filling rewarded load replaces the placement's entry in
        // expiries, so only the latest loaded ad per placement can be expired. A missing
        // placementId parameter gives the key "null".
        override fun onLoad() = onLoad(this) {
            loaded = true
            // It can expire before its show, which it reports as a show failure (as Stack's adapters do).
            expiries[params["placementId"].toString()] = { loaded = false; showListener?.onFailedToShow(AdapterShowError.ShowFailed(message = "expired")) }
        }
        // The reward fires between onShowed and onDismissed unless skipsReward is set, in which
        // case the ad is only shown and dismissed.
        override fun onShowed(activity: Activity) = play(this) { if (!skipsReward) rewardListener?.onEarnReward() }
        override fun onDestroy() = Unit
    }.success()

    /**
     * Same load and show flow as the interstitial adapter, with its own loaded flag.
     */
    override suspend fun createAppOpenAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>,
    ): Either<AdapterLoadError, AppOpenAdapter> = object : AppOpenAdapter() {
        var loaded = false
        override fun isReady() = loaded
        override fun onLoad() = onLoad(this) { loaded = true }
        override fun onShowed(activity: Activity) = play(this) {}
        override fun onDestroy() = Unit
    }.success()

    /**
     * Shared by the three fullscreen adapters. On fill it runs loaded first, so isReady is already
     * true when the listener's onLoaded runs. Otherwise it reports no_fill and the adapter stays
     * not ready.
     */
    private fun onLoad(adapter: com.drabenex.caldedex.core.domain.mediation.adapters.FullscreenAdapter, loaded: () -> Unit) {
        if (fills) {
            loaded()
            adapter.loadListener?.onLoaded(AdapterLoadInfo(creativeId = "creative"))
        } else {
            adapter.loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(adapterCode = "no_fill"))
        }
    }

    /**
     * Companion state is static, so skipsReward and expiries are shared by every instance of
     * FillingNetwork and its subclasses.
     */
    companion object {
        /** The rewarded ad is closed before its reward (the user skips it). */
        @JvmField
        var skipsReward = false

        /**
         * Keyed by placement id, and only expireRewarded removes an entry; a show does not.
         * expireRewarded removes and runs the entry, and throws NullPointerException when no
         * rewarded ad has loaded for that placement since its last expiry.
         */
        private val expiries = mutableMapOf<String, () -> Unit>()

        /** The placement's last loaded rewarded ad expires. */
        fun expireRewarded(placementId: String) = expiries.remove(placementId)!!()
    }

    /**
     * Plays a whole show in one call: onShowed, then the reward step, then onDismissed, all before
     * play returns.
     */
    private fun play(adapter: com.drabenex.caldedex.core.domain.mediation.adapters.FullscreenAdapter, reward: () -> Unit) {
        adapter.showListener?.onShowed()
        reward()
        adapter.showListener?.onDismissed()
    }
}

/**
 * Every load of its adapters fails with no_fill, since fills is the only thing it changes.
 */
class NoFillNetwork : FillingNetwork() {
    override val fills = false
}

/**
 * A client-side bidder: bids its price for the interstitial or rewarded slots of the placement
 * "rewarded-bid" only (no bid elsewhere), and its bid shows as the filling network's placeholder ad.
 */
open class BiddingNetwork : FillingNetwork(), ClientBidderNetwork {
    /**
     * Sent both as the bid value and under bid_price in the response's map.
     */
    open val price = 2F

    /**
     * For example, a slot whose bid ID is "rewarded-bid:1" gets a bid of 2.0 here, or 2.5 from
     * HighBiddingNetwork. "rewarded-bid" without the colon, or any other ID, gets a no_bid error.
     */
    private fun bidder(configuration: BidderConfiguration): Either<AdapterLoadError, BidderAdapter> = BidderAdapter {
        if (configuration.bidSlot.bidID.startsWith("rewarded-bid:")) {
            BidderAdapterResponse(price, mapOf("bid_price" to price), bidType = null).success()
        } else {
            AdapterLoadError.RequestFailed(adapterCode = "no_bid").error()
        }
    }.success()

    /**
     * Banner slots never get a bid, whatever the configuration.
     */
    override suspend fun createBannerBidderAdapter(configuration: BannerBidderConfiguration): Either<AdapterLoadError, BidderAdapter> =
        AdapterLoadError.RequestFailed(adapterCode = "no_bid").error()

    /**
     * Interstitial and video bidder requests share the same rule in bidder.
     */
    override suspend fun createInterstitialBidderAdapter(configuration: BidderConfiguration) = bidder(configuration)

    override suspend fun createVideoBidderAdapter(configuration: BidderConfiguration) = bidder(configuration)
}

class HighBiddingNetwork : BiddingNetwork() {
    /**
     * Outbids BiddingNetwork's 2.0 on the same slots, since only the price differs.
     */
    override val price = 2.5F
}

/** A server-side bidder: gives a buyer token per ad format for the server's auction. */
class ServerBiddingNetwork : FillingNetwork(), ServerBidderNetwork {
    /**
     * Each format's adapter succeeds with a fixed token built from the format name, for example
     * "token-video" for video.
     */
    private fun bidder(format: String) = ServerBidderAdapter { ServerBidderAdapterResponse(mapOf("buyer_uid" to "token-$format")).success() }.success()

    override fun createBannerServerBidderAdapter() = bidder("banner")

    override fun createInterstitialServerBidderAdapter() = bidder("interstitial")

    override fun createVideoServerBidderAdapter() = bidder("video")
}
