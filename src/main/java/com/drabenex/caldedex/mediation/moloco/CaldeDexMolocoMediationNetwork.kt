/*
 * Connects the Moloco SDK to the mediation and server-bidding layers. initialize parses the init
 * map, keeps the application context and suspends until Moloco calls back; only after that can the
 * bidder adapters fetch tokens. Each server bidder adapter's getServerParams turns Moloco's
 * callback-based getBidToken into a suspending call that yields either a single buyer_uid entry or
 * a RequestFailed error. The banner, interstitial and rewarded factories parse the load map and
 * wrap it in the matching Moloco adapter, passing parse errors through unchanged. isInitialized
 * pushes consent settings into MolocoPrivacy whenever Moloco is already up.
 */
package com.drabenex.caldedex.mediation.moloco

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.map
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.MediationNetwork
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.ServerBidderAdapter
import com.drabenex.caldedex.core.domain.prebid.adapters.ServerBidderNetwork
import com.drabenex.caldedex.core.domain.prebid.entities.ServerBidderAdapterResponse
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.moloco.adapter.mediation.MolocoBannerAdapter
import com.drabenex.caldedex.mediation.moloco.adapter.mediation.MolocoInterstitialAdapter
import com.drabenex.caldedex.mediation.moloco.adapter.mediation.MolocoRewardedAdapter
import com.drabenex.caldedex.mediation.moloco.entities.Consent
import com.drabenex.caldedex.mediation.moloco.entities.MolocoInitParams
import com.drabenex.caldedex.mediation.moloco.entities.MolocoLoadParams
import com.drabenex.caldedex.mediation.moloco.utils.loggerCategory
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.privacy.MolocoPrivacy
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext

/**
 * Implements both the waterfall mediation and the server bidder contracts; its only state is the
 * context kept by initialize.
 */
class CaldeDexMolocoMediationNetwork : ServerBidderNetwork, MediationNetwork {

    /**
     * Set by initialize and read by all three getServerParams implementations; while it is null,
     * token requests fail without calling Moloco.
     */
    private var context: Context? = null

    /**
     * A parse failure from MolocoInitParams.create is returned at once, before any context is kept
     * or Moloco is touched.
     */
    override suspend fun initialize(
        initParams: Map<String, Any?>,
        applicationContext: Context,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> =
        when (val result = MolocoInitParams.create(initParams)) {
            is Either.Error -> result.error.error()
            is Either.Success -> {
                val molocoInitParams = result.value
                // Stored before Moloco.initialize is called, so a token request made while
                // initialization is still running already finds a context.
                context = applicationContext
                // Suspends the caller until Moloco invokes the completion lambda, which resumes
                // with success(Unit).
                wrapCallback(coroutineContext) { continuation ->
                    Moloco.initialize(molocoInitParams.toMolocoInitParams(applicationContext)) {
                        continuation.resume(success(Unit))
                    }
                }
            }
        }

    /**
     * The adapter reads context only when getServerParams runs, so it can be created before
     * initialize; used before it, it returns a RequestFailed error instead of a token.
     */
    override fun createVideoServerBidderAdapter(): Either<AdapterLoadError, ServerBidderAdapter> =
        success(object : ServerBidderAdapter {
            // Bridges Moloco.getBidToken's callback into a suspending result; each path below
            // resumes the continuation once, either the null-context error or one branch of the
            // token callback.
            override suspend fun getServerParams(): Either<AdapterLoadError, ServerBidderAdapterResponse> =
                wrapCallback(coroutineContext) { continuation ->
                    context.let {
                        // A null context means initialize has not yet parsed its params and stored
                        // one, so the request is rejected here rather than passed to Moloco.
                        if (it == null) {
                            CaldeDexLogger.debug(Category.loggerCategory) {
                                "Moloco has not been initialized, context is null"
                            }
                            continuation.resume(
                                AdapterLoadError.RequestFailed(
                                    message = "MISSING_ACTIVITY"
                                ).error()
                            )
                            // Leaves the wrapCallback lambda right after resuming, so getBidToken
                            // is not called and the continuation is not resumed a second time.
                            return@wrapCallback
                        }

                        // The endpoint is read inside the callback, after the token arrives, and
                        // is only checked for null; it is not part of the returned data.
                        Moloco.getBidToken(it) { bidToken, bidError ->
                            val endpoint = Moloco.getBidRequestEndpoint()
                            // Success needs all three: no Moloco error, a non-null endpoint and a
                            // non-blank token; a token of only whitespace counts as blank.
                            if (bidError == null && endpoint != null && bidToken.isNotBlank()) {
                                // The result carries just one entry, keyed buyer_uid, holding the
                                // token as Moloco returned it.
                                val data: Map<String, String> = mapOf(
                                    "buyer_uid" to bidToken
                                )
                                CaldeDexLogger.debug(Category.loggerCategory) { "BidToken success: $data" }
                                continuation.resume(success(ServerBidderAdapterResponse(data)))
                            } else {
                                CaldeDexLogger.error(Category.loggerCategory) {
                                    "Invalid bid token or bid request endpoint. Token: $bidToken - Endpoint: $endpoint"
                                }
                                // Without a Moloco error type, report a local code for blank or otherwise invalid tokens
                                val code = when {
                                    // Moloco's own error wins, then a blank token, then the
                                    // remaining case. Example: no error, token "abc", endpoint
                                    // null gives -300, UNKNOWN_ERROR and the no-specific-error
                                    // message; no error and token "  " gives -200 and EMPTY_TOKEN
                                    // whatever the endpoint.
                                    bidError != null -> bidError.errorCode
                                    bidToken.isBlank() -> -200
                                    else -> -300
                                }
                                // The local fallbacks apply only when bidError is null, so a
                                // Moloco error with a blank token still reports Moloco's code,
                                // name and description.
                                val errorName = bidError?.name ?: when {
                                    bidToken.isBlank() -> "EMPTY_TOKEN"
                                    else -> "UNKNOWN_ERROR"
                                }
                                val errorDescription = bidError?.description ?: when {
                                    bidToken.isBlank() -> "Bid token is empty"
                                    else -> "Moloco didn't return specific error"
                                }
                                // One RequestFailed carries the code, name and description chosen
                                // above.
                                continuation.resume(
                                    AdapterLoadError.RequestFailed(
                                        code = code,
                                        adapterCode = errorName,
                                        message = errorDescription
                                    ).error()
                                )
                            }
                        }
                    }
                }
        })

    /**
     * A parse error from createFrom passes through map unchanged; otherwise the banner adapter
     * gets the parsed params, the requested size and the weak activity reference.
     */
    override suspend fun createBannerAdapter(
        size: BannerSize,
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> =
        MolocoLoadParams.createFrom(params).map { loadParams ->
            MolocoBannerAdapter(
                loadParams = loadParams,
                bannerSize = size,
                activityReference = activity
            )
        }

    /**
     * Banner bidding runs the same buyer_uid token flow as the video adapter; no ad format is
     * passed to Moloco, so the token request is identical.
     */
    override fun createBannerServerBidderAdapter(): Either<AdapterLoadError, ServerBidderAdapter> =
        success(object : ServerBidderAdapter {
            override suspend fun getServerParams(): Either<AdapterLoadError, ServerBidderAdapterResponse> =
                wrapCallback(coroutineContext) { continuation ->
                    context.let {
                        // As in the video path, a missing context resolves to an error and the
                        // early return below keeps Moloco from being asked for a token.
                        if (it == null) {
                            CaldeDexLogger.debug(Category.loggerCategory) {
                                "Moloco has not been initialized, context is null"
                            }
                            continuation.resume(
                                AdapterLoadError.RequestFailed(
                                    message = "MISSING_ACTIVITY"
                                ).error()
                            )
                            return@wrapCallback
                        }

                        // Success again needs no Moloco error, a non-null endpoint and a non-blank
                        // token; anything else falls to the error branch.
                        Moloco.getBidToken(it) { bidToken, bidError ->
                            val endpoint = Moloco.getBidRequestEndpoint()
                            if (bidError == null && endpoint != null && bidToken.isNotBlank()) {
                                val data: Map<String, String> = mapOf(
                                    "buyer_uid" to bidToken
                                )
                                CaldeDexLogger.debug(Category.loggerCategory) { "BidToken success: $data" }
                                continuation.resume(success(ServerBidderAdapterResponse(data)))
                            } else {
                                CaldeDexLogger.error(Category.loggerCategory) {
                                    "Invalid bid token or bid request endpoint. Token: $bidToken - Endpoint: $endpoint"
                                }
                                // Without a Moloco error type, report a local code for blank or otherwise invalid tokens
                                val code = when {
                                    // Same precedence as the video path: Moloco's error code, then
                                    // -200 for a blank token, then -300.
                                    bidError != null -> bidError.errorCode
                                    bidToken.isBlank() -> -200
                                    else -> -300
                                }
                                val errorName = bidError?.name ?: when {
                                    bidToken.isBlank() -> "EMPTY_TOKEN"
                                    else -> "UNKNOWN_ERROR"
                                }
                                val errorDescription = bidError?.description ?: when {
                                    bidToken.isBlank() -> "Bid token is empty"
                                    else -> "Moloco didn't return specific error"
                                }
                                continuation.resume(
                                    AdapterLoadError.RequestFailed(
                                        code = code,
                                        adapterCode = errorName,
                                        message = errorDescription
                                    ).error()
                                )
                            }
                        }
                    }
                }
        })

    /**
     * The interstitial adapter gets only the parsed load params and the weak activity reference;
     * parse errors are returned as they are.
     */
    override suspend fun createInterstitialAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> =
        MolocoLoadParams.createFrom(params).map { loadParams ->
            MolocoInterstitialAdapter(loadParams, activity)
        }

    /**
     * Interstitial bidding repeats the same buyer_uid token flow, with the same null-context error
     * and the same failure codes.
     */
    override fun createInterstitialServerBidderAdapter(): Either<AdapterLoadError, ServerBidderAdapter> =
        success(object : ServerBidderAdapter {
            override suspend fun getServerParams(): Either<AdapterLoadError, ServerBidderAdapterResponse> =
                wrapCallback(coroutineContext) { continuation ->
                    context.let {
                        // Without a stored context the continuation resumes with an error and the
                        // early return below ends the lambda.
                        if (it == null) {
                            CaldeDexLogger.debug(Category.loggerCategory) {
                                "Moloco has not been initialized, context is null"
                            }
                            continuation.resume(
                                AdapterLoadError.RequestFailed(
                                    message = "MISSING_ACTIVITY"
                                ).error()
                            )
                            return@wrapCallback
                        }

                        Moloco.getBidToken(it) { bidToken, bidError ->
                            val endpoint = Moloco.getBidRequestEndpoint()
                            if (bidError == null && endpoint != null && bidToken.isNotBlank()) {
                                val data: Map<String, String> = mapOf(
                                    "buyer_uid" to bidToken
                                )
                                CaldeDexLogger.debug(Category.loggerCategory) { "BidToken success: $data" }
                                continuation.resume(success(ServerBidderAdapterResponse(data)))
                            } else {
                                CaldeDexLogger.error(Category.loggerCategory) {
                                    "Invalid bid token or bid request endpoint. Token: $bidToken - Endpoint: $endpoint"
                                }
                                // Without a Moloco error type, report a local code for blank or otherwise invalid tokens
                                val code = when {
                                    // A Moloco error code is kept as is; -200 and -300 appear only
                                    // when bidError is null.
                                    bidError != null -> bidError.errorCode
                                    bidToken.isBlank() -> -200
                                    else -> -300
                                }
                                val errorName = bidError?.name ?: when {
                                    bidToken.isBlank() -> "EMPTY_TOKEN"
                                    else -> "UNKNOWN_ERROR"
                                }
                                val errorDescription = bidError?.description ?: when {
                                    bidToken.isBlank() -> "Bid token is empty"
                                    else -> "Moloco didn't return specific error"
                                }
                                continuation.resume(
                                    AdapterLoadError.RequestFailed(
                                        code = code,
                                        adapterCode = errorName,
                                        message = errorDescription
                                    ).error()
                                )
                            }
                        }
                    }
                }
        })

    /**
     * The rewarded adapter is built like the interstitial one, from the parsed load params and the
     * weak activity reference.
     */
    override suspend fun createRewardedAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> =
        MolocoLoadParams.createFrom(params).map { loadParams ->
            MolocoRewardedAdapter(loadParams, activity)
        }

    /**
     * Only asks whether Moloco is already up and never starts it; when it is not, no consent is
     * applied and the answer is success(false), not an error.
     */
    override suspend fun isInitialized(params: Map<String, Any?>, context: Context): Either<AdapterLoadError, Boolean> {
        val isInitialized = Moloco.isInitialized()
        if (isInitialized) {
            // Consent is parsed from the params map on each call, so every check that finds Moloco
            // up applies the GDPR, age and CCPA values passed in that call.
            val consent = Consent.createFrom(params)
            // Arguments are positional: GDPR consent, age restriction, then CCPA opt-out.
            MolocoPrivacy.setPrivacy(
                MolocoPrivacy.PrivacySettings(
                    consent.gdprConsent,
                    consent.ageRestricted,
                    consent.ccpaOptOut
                )
            )
        }
        // Always a Success; the Boolean alone tells whether Moloco was initialized.
        return success(isInitialized)
    }
}
