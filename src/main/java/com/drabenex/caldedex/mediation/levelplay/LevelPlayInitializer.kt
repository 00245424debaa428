/*
 * Brings up the LevelPlay SDK once the shared IronSource init check passes, and reports the
 * outcome as an Either. initLevelPlay copies flags into LevelPlayToggles, pushes consent and
 * metadata, and registers impression handling. Only then does it call LevelPlay.init with an
 * SdkInitListener, whose callback supplies the result. Segments are applied after a successful
 * init. setUserConsent can also be called on its own to refresh the consent flag.
 */
package com.drabenex.caldedex.mediation.levelplay

import android.app.Activity
import android.content.Context
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.mediation.ironsource.Consent
import com.drabenex.caldedex.mediation.ironsource.IronSourceSdkInitChecker
import com.drabenex.caldedex.mediation.ironsource.utils.getIronSourceCategory
import com.ironsource.mediationsdk.IronSource
import com.unity3d.mediation.LevelPlay
import com.weldedor.android.caldedex.core.api.ConsentUtils
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext

internal object LevelPlayInitializer {

    /**
     * Null until SdkInitListener reports a successful init, at which point it stores the key that
     * listener was built with.
     */
    internal var appKey: String? = null

    /**
     * Forwards consent only when a vendor id exists and ConsentUtils returns a non-null answer.
     * Otherwise LevelPlay is left untouched, but the log line is still written; with no vendor id
     * it holds only the prefix.
     */
    internal fun setUserConsent() {
        val acVendorId = Consent.acVendorId
        val sb = StringBuilder("Setting setHasUserConsent of vendorId:")
        if (acVendorId != null) {
            sb.append(" $acVendorId")
            val hasUserConsent = ConsentUtils.hasAcConsent(acVendorId)
            sb.append(" with value: $hasUserConsent")
            if (hasUserConsent != null) {
                LevelPlay.setConsent(hasUserConsent)
            }
        }
        CaldeDexLogger.debug(Category.getIronSourceCategory()) { sb.toString() }
    }

    suspend fun initLevelPlay(
        params: LevelPlayInitParams,
        activity: WeakReference<Activity>,
        context: Context,
    ): Either<AdapterLoadError, Unit> {
        // When the shared check returns an error, that error is returned as is and no LevelPlay
        // call is made.
        return when (val initStatus = IronSourceSdkInitChecker.checkInit(LevelPlayInitializer::class.java)) {
            is Either.Success -> {
                CaldeDexLogger.info(debugCategory) { "Initializing LevelPlay with $params" }

                // Either source turns the test suite on: the params flag, or a stored preference
                // that defaults to false when absent.
                LevelPlayToggles.testSuiteEnabled = params.enableIntegrationTestSuite
                || context.getSharedPreferences("x3m_levelplay_test_suite_prefs", Context.MODE_PRIVATE)
                    .getBoolean("x3m_integration_test_suite_flag", false)
                LevelPlayToggles.debugLogging = params.enableDebugLogs

                if (params.verbose) {
                    LevelPlay.setAdaptersDebug(true)
                }

                // Reads the toggle set just above, so these two steps must stay in this order.
                if (LevelPlayToggles.debugLogging) {
                    IronSource.setLogListener { tag, message, _ -> CaldeDexLogger.debug(debugCategory) { "tag: ${tag.name} - msg: $message" } }
                }

                // Consent and metadata are set before LevelPlay.init below, so the SDK has them at
                // start-up.
                setUserConsent()

                val consent = params.consent
                // A null value leaves the key unset; a Boolean is written as the string "true" or
                // "false".
                consent.doNotSell?.let {
                    LevelPlay.setMetaData("do_not_sell", if (it) "true" else "false")
                }
                consent.isChildDirected?.let {
                    LevelPlay.setMetaData("is_child_directed", if (it) "true" else "false")
                }
                consent.isChildDirected?.let {
                    LevelPlay.setMetaData("is_deviceid_optout", if (it) "true" else "false")
                }

                LevelPlayImpressionDataHandler.register()

                if (LevelPlayToggles.testSuiteEnabled) {
                    LevelPlay.validateIntegration(context)
                    LevelPlay.setMetaData("is_test_suite", "enable")
                }

                // Suspends until SdkInitListener resumes the continuation; its success or
                // Initialization error becomes callbackInitResult.
                val callbackInitResult = wrapCallback(coroutineContext) { safeContinuation: SafeContinuation<Either<AdapterLoadError, Unit>> ->
                    LevelPlay.init(context, params.config, SdkInitListener(safeContinuation, params.config.appKey ?: ""))
                }

                when (callbackInitResult) {
                    is Either.Success -> {
                        // Segments are pushed only after init succeeded; on failure the callback
                        // error is returned and no segment is set.
                        LevelPlaySegmentSetter.applySegments(params.userCustomProperties)
                        success(Unit)
                    }
                    is Either.Error -> {
                        callbackInitResult
                    }
                }
            }

            is Either.Error -> error(initStatus.error)
        }
    }
}
