/*
 * Runs SDK initialization with an app key. Every call registers activity tracking; the first call
 * also sets up the DI container and settings, then on an IO coroutine stores the advertising ID
 * and sends the init request. State records whether an attempt has started, finished or succeeded.
 * Later calls use it to replay a cached success, warn while a run is in progress, reject a
 * different key, or repeat only the request after a failure. onInitResult clears the start flag
 * and key on errors, which lets the next call get past these guards.
 */
package com.drabenex.caldedex.core.domain.initialization

import android.app.Activity
import android.app.Application
import com.drabenex.android.caldedex.device_properties.DeviceProperties
import com.drabenex.android.caldedex.device_properties.domain.DevicePropertyKey
import com.drabenex.android.caldedex.device_properties.domain.propertyName
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.drabenex.caldedex.core.api.entities.MediationResult
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.initialization.entities.InitStatus
import com.drabenex.caldedex.core.domain.initialization.settings.InitSettingsHolder
import com.drabenex.caldedex.core.domain.initialization.settings.InitSettingsImpl
import com.drabenex.caldedex.core.domain.initialization.utils.initialization
import com.drabenex.caldedex.core.utils.AdvertisingIdProvider
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.weldedor.android.caldedex.core.domain.context.DefaultActivityProvider
import com.weldedor.android.caldedex.core.domain.context.ToggleableActivityProvider
import com.weldedor.android.caldedex.core.domain.context.TopActivitiesLifecycleCallbacks
import com.weldedor.android.caldedex.core.domain.context.TopActivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class DefaultInitializer : Initializer {

    /**
     * Holds the progress shared between initialize, the result handlers and getStatus; a null
     * initFinished means no failure has been recorded.
     */
    class State {
        var initResult: InitResult.Success? = null
        var initFinished: Boolean? = null
        var mediationResult: MediationResult? = null
        var appKey: String? = null
        val initStarted: AtomicBoolean = AtomicBoolean(false)
        val initAttempted: AtomicBoolean = AtomicBoolean(false)
    }

    val state = State()

    override fun getStatus(): InitStatus {
        val status = when {
            // The order of checks matters: for example, after RequestFailed the flags are
            // attempted true, initResult null and initFinished false, so the second branch is
            // skipped and FAILED is returned.
            !state.initAttempted.get() -> InitStatus.NOT_ATTEMPTED
            (state.initResult == null && state.initFinished == null) -> InitStatus.INITIALIZING
            state.initResult != null -> InitStatus.INITIALIZED
            else -> InitStatus.FAILED
        }

        return status
    }

    override fun initialize(
        activity: Activity,
        appKey: String,
        initSettings: InitSettings,
        initCallback: (InitResult) -> Unit,
        mediationCallback: (MediationResult) -> Unit,
    ) {
        CaldeDexLogger.debug(Category.initialization) {
            preInitLogMessage()
        }

        TopActivitiesLifecycleCallbacks.registerWith(activity)
        DiContainer.activityProvider = ToggleableActivityProvider(DefaultActivityProvider(activity), TopActivityProvider())

        val initCallbackWrapper: (InitResult) -> Unit = { initCallback(it) }

        // A stored key differing from the new one gets a ReInit error and leaves state unchanged;
        // failures clear the stored key, so a different key is accepted after one.
        if (state.appKey != null && appKey != state.appKey) {
            CaldeDexLogger.warning(Category.initialization) {
                    reinitFailureMessage(appKey)
            }
            initCallbackWrapper(InitResult.Error.ReInit)
            return
        } else {
            state.appKey = appKey

            // getAndSet is atomic, so of two overlapping calls only one continues; the other
            // replays a cached success or, while the first is still running, only logs a warning
            // and never calls back.
            val initializationAlreadyStarted = state.initStarted.getAndSet(true)
            if (initializationAlreadyStarted) {
                val result = state.initResult
                if (result != null) {
                    onAlreadyInitialized(initCallbackWrapper, mediationCallback, result)
                    return
                }

                logReinitWarning()
                return
            }
        }

        // A previous attempt already set up the DI container, so only the init request is repeated.
        val needToRetryInitialization = state.initAttempted.getAndSet(true)
        // initAttempted is never cleared, so this branch is reached only after an error handler
        // has reset initStarted.
        if (needToRetryInitialization) {
            retryInit(activity, initSettings, appKey, initCallbackWrapper, mediationCallback)
            return
        }

        val application = activity.application
        // Must come before the settings holder below, which reads the container's services.
        DiContainer.initialize(application)
        DiContainer.initSettingsProvider = InitSettingsHolder(
            InitSettingsImpl(
                initSettings.test,
                initSettings.verbose,
                DiContainer.coreService,
                DiContainer.waterfallRequestParams,
                DiContainer.userProperties,
            ),
            DiContainer.initSettingsRepository,
        )

        // The advertising ID is stored before the request is built, so the request runs after that
        // property is set.
        CoroutineScope(Dispatchers.IO).launch {
            updateAdvertisingId(activity)
            startInitialization(activity, initSettings, initCallbackWrapper, mediationCallback)
        }
    }

    fun retryInit(
        activity: Activity,
        initSettings: InitSettings,
        appKey: String,
        initCallbackWrapper: (InitResult) -> Unit,
        mediationCallback: (MediationResult) -> Unit
    ) {
        CaldeDexLogger.info(Category.initialization) {
            buildRetryLogMessage(appKey, initSettings)
        }

        CoroutineScope(Dispatchers.IO).launch {
            startInitialization(
                activity,
                initSettings,
                initCallbackWrapper,
                mediationCallback
            )
        }
    }

    fun startInitialization(
        activity: Activity,
        initSettings: InitSettings,
        initCallback: (InitResult) -> Unit,
        mediationCallback: (MediationResult) -> Unit
    ) {
        // A new request is created for each attempt, using the test and verbose flags from the
        // settings.
        val initializationRequest = DiContainer.createInitializationRequest(
            activity,
            initSettings.test,
            initSettings.verbose
        )
        initializationRequest.initialize(
            initSettings,
            { result: InitResult -> onInitResult(initCallback, result) },
            { result: MediationResult -> onMediationResult(mediationCallback, result) }
        )
    }

    private suspend fun updateAdvertisingId(activity: Activity) {
        val advertisingIdProvider = AdvertisingIdProvider()
        val application = activity.applicationContext as Application
        val advertisingId = advertisingIdProvider.getAdvertisingId(application)
        // The result of getAdvertisingId is saved as the ADS_IFA device property.
        DeviceProperties.setCustomProperty(propertyName(DevicePropertyKey.ADS_IFA) to advertisingId)
    }

    private fun preInitLogMessage(): String = "Called PreInitSettingsInitializer #initialize"

    private fun reinitFailureMessage(appKey: String): String =
        "Mediation reinitialization failure, with key " + appKey

    private fun logReinitWarning() {
        CaldeDexLogger.warning(Category.initialization) {
            "Initialization was called again while a previous one was still in progress"
        }
    }

    private fun buildRetryLogMessage(appKey: String, settings: InitSettings): String =
        "Retrying Init " + "CaldeDex 1.115.2" + " | AppKey: " + appKey + " | AppVersion: " + DiContainer.appVersion + " | Client version: " + settings.clientVersion;

    /**
     * Both error cases clear the key and start flag so the next initialize call can take the retry
     * path. A success is cached for replay. Any other result changes no state but is still
     * forwarded.
     */
    private fun onInitResult(initCallback: (InitResult) -> Unit, result: InitResult) {
        when (result) {
            InitResult.Error.ReInit, InitResult.Error.RequestFailed -> {
                state.appKey = null
                state.initStarted.set(false)
                state.initFinished = false
            }
            is InitResult.Success -> state.initResult = result
        }
        initCallback(result)
    }

    private fun onMediationResult(
        mediationCallback: (MediationResult) -> Unit,
        result: MediationResult
    ) {
        // Kept so that a later call with the same key can replay it.
        state.mediationResult = result
        mediationCallback(result)
    }

    private fun onAlreadyInitialized(
        initCallback: (InitResult) -> Unit,
        mediationCallback: (MediationResult) -> Unit,
        result: InitResult.Success,
    ) {
        CaldeDexLogger.debug(Category.initialization) { "Mediation Init was called again, with same key" }

        initCallback(result)
        // The init result is passed back at once on the caller's thread, but the mediation replay
        // is posted to the main dispatcher and skipped if no mediation result has arrived yet.
        CoroutineScope(Dispatchers.Main).launch {
            state.mediationResult?.let { mediationCallback(it) }
        }
    }
}
