/*
 * Plugs the BidMachine SDK into the mediation layer as both a client-side bidder network and a
 * mediation network. initialize parses the config into StackInitParams and sets up BidMachine
 * globally with seller id, test mode, logging, consent and an optional store URL. It also keeps
 * the context. The bidder-adapter factories need that saved context, so initialize must succeed
 * before they are called. The other factories instead take a BidMachine request from the config
 * map, which must already have run its auction, and wrap it with the given Application in a Stack
 * adapter.
 */
package com.drabenex.caldedex.mediation.stack

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.MediationNetwork
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.caldedex.core.domain.prebid.adapters.ClientBidderNetwork
import com.drabenex.caldedex.core.domain.prebid.entities.BannerBidderConfiguration
import com.drabenex.caldedex.core.domain.prebid.entities.BidderConfiguration
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.mediation.stack.adapter.bidder.StackBannerBidderAdapter
import com.drabenex.caldedex.mediation.stack.adapter.bidder.StackInterstitialBidderAdapter
import com.drabenex.caldedex.mediation.stack.adapter.bidder.StackVideoBidderAdapter
import com.drabenex.caldedex.mediation.stack.adapter.mediation.StackBannerAdapter
import com.drabenex.caldedex.mediation.stack.adapter.mediation.StackInterstitialAdapter
import com.drabenex.caldedex.mediation.stack.adapter.mediation.StackRewardedAdapter
import com.drabenex.caldedex.mediation.stack.entities.Consent
import com.drabenex.caldedex.mediation.stack.entities.StackInitParams
import com.drabenex.caldedex.mediation.stack.utils.Stack
import io.bidmachine.BidMachine
import io.bidmachine.TargetingParams
import io.bidmachine.banner.BannerRequest
import io.bidmachine.interstitial.InterstitialRequest
import io.bidmachine.rewarded.RewardedRequest
import java.lang.ref.WeakReference

@Suppress(
    "ForbiddenComment",
    "ExpressionBodySyntax",
    "detekt.ReturnCount",
    "detekt.TooGenericExceptionCaught",
    "detekt.SwallowedException",
    "detekt.TooGenericExceptionThrown"
)
internal class CaldeDexStackMediationNetwork : ClientBidderNetwork, MediationNetwork {

    /**
     * Set only by a successful initialize. The three bidder-adapter factories read it and return
     * InvalidConfiguration while it is still null.
     */
    private var context: Context? = null

    override suspend fun initialize(
        config: Map<String, Any?>,
        context: Context,
        activityReference: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        // If StackInitParams rejects the config, its error is returned before anything changes, so
        // context stays null and BidMachine is left untouched.
        val stackConfig = when (val result = StackInitParams.create(config)) {
            is Either.Error -> return error(result.error)
            is Either.Success -> result.value
        }

        this.context = context

        BidMachine.initialize(context, stackConfig.sellerId)
        BidMachine.setTestMode(stackConfig.test)
        BidMachine.setLoggingEnabled(stackConfig.verbose)

        // Consent from the init params is applied globally here. Each create*Adapter call applies
        // the consent found in its own config again.
        Stack.applyToBidMachine(stackConfig.consent)

        // Targeting params are set only when a store URL is present. Without one, BidMachine's
        // targeting is not changed.
        stackConfig.storeUrl?.let {
            TargetingParams().apply { storeUrl = it }
                .run { BidMachine.setTargetingParams(this) }
        }

        return success(Unit)
    }

    override suspend fun isInitialized(
        config: Map<String, Any?>,
        context: Context,
    ): Either<AdapterLoadError, Boolean> {
        // Reports BidMachine's own global state, so config and context are ignored and an error is
        // never returned.
        return success(BidMachine.isInitialized())
    }

    override suspend fun createRewardedAdapter(
        config: Map<String, Any?>,
        context: Application,
        activityReference: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {

        // Consent from this call's config is pushed to BidMachine before the request is checked,
        // so it takes effect even when the call then fails.
        Consent.createFrom(config).let { consent ->
            Stack.applyToBidMachine(consent)
        }

        // The caller must put an already built RewardedRequest under rewarded_request. A missing
        // or wrongly typed value gives InvalidConfiguration, and a request without an auction
        // result gives StackError no_auction.
        val request = (config["rewarded_request"] as? RewardedRequest) ?: return error(AdapterLoadError.InvalidConfiguration)
        request.auctionResult ?: return error(StackError("no_auction"))
        return success(StackRewardedAdapter(request, context))
    }

    override suspend fun createInterstitialAdapter(
        config: Map<String, Any?>,
        context: Application,
        activityReference: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {

        Consent.createFrom(config).let { consent ->
            Stack.applyToBidMachine(consent)
        }

        // The checks are the same as on the rewarded path, but the request is read from
        // interstitial_request.
        val request = (config["interstitial_request"] as? InterstitialRequest) ?: return error(AdapterLoadError.InvalidConfiguration)
        request.auctionResult ?: return error(StackError("no_auction"))
        return success(StackInterstitialAdapter(request, context))
    }

    override suspend fun createBannerAdapter(
        size: BannerSize,
        config: Map<String, Any?>,
        context: Application,
        activityReference: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {

        Consent.createFrom(config).let { consent ->
            Stack.applyToBidMachine(consent)
        }

        // The checks are the same, with the request read from banner_request. The size argument
        // plays no part in building the adapter.
        val request = (config["banner_request"] as? BannerRequest) ?: return error(AdapterLoadError.InvalidConfiguration)
        request.auctionResult ?: return error(StackError("no_auction"))
        return success(StackBannerAdapter(request, context))
    }

    override suspend fun createVideoBidderAdapter(configuration: BidderConfiguration): Either<AdapterLoadError, BidderAdapter> {
        // Uses the context saved by initialize, not an argument. The bid slot and consent come
        // from the given configuration.
        return context?.let { success(StackVideoBidderAdapter(configuration.bidSlot, it, configuration.consent)) }
            ?: error(AdapterLoadError.InvalidConfiguration)
    }

    override suspend fun createInterstitialBidderAdapter(configuration: BidderConfiguration): Either<AdapterLoadError, BidderAdapter> {
        return context?.let { success(StackInterstitialBidderAdapter(configuration.bidSlot, it, configuration.consent)) }
            ?: error(AdapterLoadError.InvalidConfiguration)
    }

    override suspend fun createBannerBidderAdapter(configuration: BannerBidderConfiguration): Either<AdapterLoadError, BidderAdapter> {
        // Unlike the other two bidder factories, this one also passes the configured banner size.
        return context?.let { success(StackBannerBidderAdapter(configuration.bannerSize, configuration.bidSlot, it, configuration.consent)) }
            ?: error(AdapterLoadError.InvalidConfiguration)
    }
}
