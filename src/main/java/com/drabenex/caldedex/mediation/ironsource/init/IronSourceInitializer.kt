/*
 * Sets up the IronSource SDK in a suspend call and returns an Either. It stops early if
 * IronSourceSdkInitChecker reports an error or if the parameter map cannot be parsed. Otherwise it
 * configures logging and the mediation type and builds an init request. It registers the
 * interstitial and rewarded managers as the SDK's demand-only listeners, then suspends until the
 * SDK's InitListener reports the result. The parsed params are kept in initParams only after a
 * successful init.
 */
package com.drabenex.caldedex.mediation.ironsource.init

import android.content.Context
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.mediation.ironsource.IronSourceInitParams
import com.drabenex.caldedex.mediation.ironsource.IronSourceInterstitialManager
import com.drabenex.caldedex.mediation.ironsource.IronSourceRewardedManager
import com.drabenex.caldedex.mediation.ironsource.IronSourceSdkInitChecker
import com.drabenex.caldedex.mediation.ironsource.utils.getIronSourceCategory
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.ironsourceads.IronSourceAds
import com.unity3d.ironsourceads.LogLevel
import kotlin.coroutines.coroutineContext

class IronSourceInitializer {

    /**
     * Stays null until an init succeeds, so a non-null value shows the SDK finished initializing
     * with these params.
     */
    internal var initParams: IronSourceInitParams? = null

    suspend fun initialize(
        parameters: Map<String, Any?>,
        context: Context
    ): Either<AdapterLoadError, Unit> {

        // A checker error returns before any SDK setting is changed; the success value itself is
        // ignored.
        when (val checkResult = IronSourceSdkInitChecker.checkInit(IronSourceInitializer::class.java)) {
            is Either.Error -> return error(checkResult.error)
            is Either.Success -> checkResult.value
        }
        val params = when (val paramsResult = IronSourceInitParams.createFrom(context, parameters)) {
            is Either.Error -> return error(paramsResult.error)
            is Either.Success -> paramsResult.value
        }
        // SDK log lines are only forwarded when irsDebugLogs is set, and they go out at debug
        // level whatever the SDK's own level.
        if (params.irsDebugLogs) {
            // Forwards the IronSource SDK's own log output
            IronSource.setLogListener { _, message, _ ->
                CaldeDexLogger.debug(Category.getIronSourceCategory()) { message }
            }
        }

        IronSource.setMediationType(params.mediationName)
        // Banner, interstitial and rewarded are requested as legacy formats; log level is VERBOSE
        // when verbose is set and NONE otherwise.
        val initRequest = InitRequest.Builder(params.appKey).withLegacyAdFormats(
            listOf(
                IronSourceAds.AdFormat.BANNER,
                IronSourceAds.AdFormat.INTERSTITIAL,
                IronSourceAds.AdFormat.REWARDED
            )
        ).withLogLevel(if (params.verbose) LogLevel.VERBOSE else LogLevel.NONE)
            .build()

        // Both managers are registered before init starts, so they are in place by the time any ad
        // callbacks arrive.
        IronSource.setISDemandOnlyInterstitialListener(IronSourceInterstitialManager)
        IronSource.setISDemandOnlyRewardedVideoListener(IronSourceRewardedManager)

        // The SDK callback is turned into a suspension; the handle it is resumed once, by
        // whichever of the two listener methods the SDK calls.
        return wrapCallback(coroutineContext) {
            IronSourceAds.init(context, initRequest, object : InitListener {
                override fun onInitFailed(error: IronSourceError) {
                    CaldeDexLogger.error(Category.getIronSourceCategory()) { "IronSource SDK init failed: $error" }
                    // The IronSource error is logged but not returned; callers only see
                    // AdapterLoadError.Initialization.
                    it.resume(com.drabenex.caldedex.core.domain.core.error(AdapterLoadError.Initialization))
                }

                override fun onInitSuccess() {
                    CaldeDexLogger.info(Category.getIronSourceCategory()) { "IronSource SDK init success" }
                    // Stored before resuming, so code running after initialize returns success can
                    // already read initParams.
                    initParams = params
                    it.resume(com.drabenex.caldedex.core.domain.core.success(Unit))
                }
            })
        }
    }
}
