/*
 * Sets up the SDK in two calls. init writes the test-suite flag, applies consent and sets the user
 * id. startInit registers the interstitial, rewarded and banner listeners and then suspends until
 * InitListener resumes the continuation that wrapCallback supplies. The result is success once
 * mediation starts, or an Initialization error if it fails to start.
 */
package com.drabenex.caldedex.mediation.velvato.utils

import android.app.Activity
import android.content.Context
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.mediation.velvato.adapter.BannerManager
import com.drabenex.caldedex.mediation.velvato.adapter.InterstitialManager
import com.drabenex.caldedex.mediation.velvato.adapter.RewardedManager
import com.drabenex.caldedex.mediation.velvato.domain.entities.Consent
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToInitParams
import com.fyber.fairbid.ads.Banner
import com.fyber.FairBid
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.user.UserInfo
import kotlin.coroutines.coroutineContext

internal object InitUtils {

    suspend fun startInit(params: VelvaToInitParams, consent: Consent, context: Activity): Either<AdapterLoadError, Unit> {
        // The three ad listeners are registered before the SDK is started below.
        with(InterstitialManager) {
            CaldeDexLogger.info(Category.velvaToCategory) { "Setting interstitial listener." }
            Interstitial.setInterstitialListener(this.internalListener)
        }
        with(RewardedManager) {
            CaldeDexLogger.info(Category.velvaToCategory) { "Setting rewarded listener." }
            Rewarded.setRewardedListener(this.rewardedListener)
        }
        with(BannerManager) {
            CaldeDexLogger.info(Category.velvaToCategory) { "Setting banner listener." }
            Banner.setBannerListener(this.internalListener)
        }
        return wrapCallback(coroutineContext) { initOutcomeAction: SafeContinuation<Either<AdapterLoadError, Unit>> ->
            val capturedStampTime = System.currentTimeMillis()
            val listener = InitListener(initOutcomeAction, capturedStampTime)
            // The app id comes from params, and start runs against the given Activity.
            FairBid.configureForAppId(params.applicationId)
                .withFairBidListener(listener)
                .start(context)
        }
    }

    fun init(safeActivity: Activity, applicationContext: Context, consent: Consent, xifa: String, initParams : VelvaToInitParams) {
        // This writes the flag and version synchronously on every init.
        SharedPreferencesHelper.setWasDisplayed(safeActivity)
        // Consent is applied with the application context rather than the activity.
        applyConsent(consent, applicationContext)
        CaldeDexLogger.info(Category.velvaToCategory) { "Init params:${initParams}, xifa: $xifa." }
        // The xifa value passed in becomes the SDK user id.
        UserInfo.setUserId(xifa)
    }
}
