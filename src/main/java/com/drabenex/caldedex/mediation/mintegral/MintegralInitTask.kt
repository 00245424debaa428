/*
 * Carries out one Mintegral SDK initialization and reports the outcome through the callback
 * supplied by the network. Consent and do-not-track status are applied first on the calling
 * coroutine, and then sdk.init runs on the main thread. On success, the listener applies COPPA,
 * starts a buyer UID fetch, stores the params and sets the flag. On failure, it reports
 * Initialization and clears the flag.
 */
package com.drabenex.caldedex.mediation.mintegral

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.mintegral.utils.loggerCategory
import com.mbridge.msdk.out.SDKInitStatusListener
import com.mbridge.msdk.system.MBridgeSDKImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MintegralInitTask(
    private val network: CaldeDexMintegralMediationNetwork,
    private val applicationContext: android.content.Context,
    private val sdk: MBridgeSDKImpl,
    private val initParams: MintegralInitParams,
    private val configuration: Map<String, String>,
    private val callback: (Either<AdapterLoadError, Unit>) -> Unit
) {
    fun invoke() {
        sdk.setConsentStatus(applicationContext)
        CaldeDexLogger.debug(Category.loggerCategory) { "Init: Consent status set" }
        // A null doNotSell leaves the do-not-track status unset.
        initParams.consent.doNotSell?.let {
            sdk.setDoNotTrackStatus(it)
        }
        // This is a fresh main-thread scope rather than network.scope, so sdk.init is called on
        // the main thread and this launch is not cancelled along with the network scope.
        CoroutineScope(Dispatchers.Main).launch {
            sdk.init(configuration, applicationContext.applicationContext, object : SDKInitStatusListener {
                override fun onInitFail(error: String) {
                    CaldeDexLogger.error(Category.loggerCategory) { initFailMessage(error) }
                    callback(error(AdapterLoadError.Initialization))
                    network.initialized.set(false)
                }

                override fun onInitSuccess() {
                    // COPPA is applied only after init succeeds, and only when the consent carries
                    // an explicit value.
                    initParams.consent.isChildDirected?.let {
                        sdk.setCoppaStatus(applicationContext, it)
                    }
                    // The returned UID is discarded, so the call runs only for its effect inside
                    // tokenProviderCache, off the main thread.
                    network.scope.launch {
                        network.tokenProviderCache.getBuyerUID()
                    }
                    // Params are stored before the flag is set true, so once the flag reads true,
                    // isInitialized always finds stored params to compare against.
                    network.singleInit.initParams = initParams
                    callback(success(Unit))
                    network.initialized.set(true)
                    CaldeDexLogger.debug(Category.loggerCategory) { consentStatusMessage(sdk, applicationContext) }
                }
            })
        }
    }

    companion object {
        private fun consentStatusMessage(
            sdk: MBridgeSDKImpl,
            applicationContext: android.content.Context
        ) = "Init: Success with consent status : ${sdk.getConsentStatus(applicationContext)}"

        private fun initFailMessage(it: String) = "Init: $it"
    }
}
