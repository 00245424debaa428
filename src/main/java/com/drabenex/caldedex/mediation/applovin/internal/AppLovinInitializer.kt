package com.drabenex.caldedex.mediation.applovin.internal

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.mediation.applovin.AppLovinAdapterParams
import com.weldedor.android.caldedex.core.api.ConsentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * AppLovin SDK initialization manager.
 *
 * Handles SDK initialization, consent updates and test device configuration.
 */
internal object AppLovinInitializer {

    /**
     * Starts as the AppLovin category and is replaced by each initialize call's tag.
     */
    internal var logTag: Category = LogTags.APPLOVIN_CATEGORY
    private var currentParams: AppLovinAdapterParams? = null
    private var initialized = false
    private val mutex = Mutex()

    /**
     * Check for re-initialization with different credentials before attempting.
     *
     * Detects when initialization is attempted with a different SDK key or mediation
     * provider than the currently stored parameters.
     *
     * @param params Adapter parameters from ad unit configuration
     * @return ReInitialization error if credentials changed, null otherwise
     */
    fun checkReInitialization(params: AppLovinAdapterParams): AdapterLoadError.ReInitialization? {
        // skipReinit bypasses the credentials check
        if (params.skipReinit) return null

        // Detect SDK key or mediation provider changed against the stored parameters
        val current = currentParams ?: return null
        // Either a new SDK key or a new mediation provider counts as a conflict. No stored params
        // (no initializeAsync yet) never conflicts.
        val changed = current.sdkKey != params.sdkKey || current.mediationProvider != params.mediationProvider
        return if (changed) AdapterLoadError.ReInitialization else null
    }

    /**
     * Update user consent from adapter parameters.
     *
     * Applies the AC vendor consent (if a vendor id is provided and its consent is known)
     * and the do-not-sell flag to AppLovin's privacy settings.
     *
     * @param context Android context passed to the privacy settings
     * @param category Logging category
     * @param params The ad params containing the consent parameters
     */
    fun updateConsent(context: Context, category: Category, params: Map<String, Any?>) {
        // The message is logged even when no usable vendor id is present, ending after
        // "vendorId:".
        val message = StringBuilder("Setting setHasUserConsent of vendorId:")
        (params["ac_vendor_id"] as? String)?.toIntOrNull()?.let { vendorId ->
            message.append(" $vendorId")
            // A null consent means unknown, so the setter is skipped and AppLovin keeps whatever
            // it held before.
            ConsentUtils.hasAcConsent(vendorId)?.let { hasConsent ->
                message.append(" with value: $hasConsent")
                AppLovinPrivacySettings.setHasUserConsent(hasConsent, context)
            }
        }
        CaldeDexLogger.debug(category) { message.toString() }

        (params["com_drabenex_caldedex_do_not_sell"] as? Boolean)?.let { doNotSell ->
            CaldeDexLogger.debug(category) { "setDoNotSell: $doNotSell" }
            // Only a real Boolean is applied; a string such as "true" fails the cast and is
            // ignored.
            AppLovinPrivacySettings.setDoNotSell(doNotSell, context)
        }
    }

    /**
     * Configure the AppLovin SDK settings from adapter parameters.
     *
     * Re-initialization behavior:
     * - Blocks re-initialization with a different SDK key or mediation provider (returns ReInitialization error)
     * - Warns if the SDK already holds a different key
     * - Warns if the SDK is already initialized
     *
     * @param context Android application context
     * @param params Adapter parameters from ad unit configuration
     * @return Either with initialization status or ReInitialization error
     */
    fun initialize(context: Context, params: AppLovinAdapterParams): Either<AdapterLoadError, Boolean> {
        // Block re-initialization with different SDK key or mediation provider
        checkReInitialization(params)?.let { return it.error() }

        // Overwritten before the skipInit return, so later warnings use the latest caller's tag.
        logTag = params.logTag

        // Create or retrieve SDK instance
        val sdk = AppLovinSdk.getInstance(context)


        // Applied on every call where the flag is set. A later call with the flag off does not
        // undo it.
        if (params.blackScreenFixes) {
            sdk.settings.setExtraParameter("enable_black_screen_fixes", "true")
        }

        // Disable B2B for specified ad unit IDs
        if (!initialized && params.disableB2b) {
            // With disableB2b set but no ids, nothing is sent to the SDK.
            params.b2bAdUnitIds?.let {
                CaldeDexLogger.debug(logTag) {
                    "Setting disable_b2b_ad_unit_ids:\n" +
                            "- params.disableB2b: ${params.disableB2b}\n" +
                            "- params.b2bAdUnitIds: ${params.b2bAdUnitIds}"
                }
                sdk.settings.setExtraParameter("disable_b2b_ad_unit_ids", it)
            }
        }

        // Configure SDK settings from adapter parameters
        sdk.settings.isCreativeDebuggerEnabled = params.debugEnabled
        sdk.settings.setVerboseLogging(params.verboseLogging)

        // Passing false keeps ad display from failing when the device's "Don't keep activities"
        // option is on.
        sdk.settings.setShouldFailAdDisplayIfDontKeepActivitiesIsEnabled(false)

        // Set user ID if provided
        params.userId?.let(sdk.settings::setUserIdentifier)

        // Settings above are still applied. The warnings and the live SDK state are skipped, and
        // the stored flag is returned instead.
        if (params.skipInit) {
            return initialized.success()
        }

        // Warn if SDK already has a different key
        if (sdk.sdkKey != null && sdk.sdkKey != params.sdkKey) {
            // Only logged. A key mismatch inside the SDK does not fail this call.
            CaldeDexLogger.warning(logTag) {
                "AppLovin Max SDK has already initialized with key ${sdk.sdkKey}."
            }
        }

        // Warn if the SDK is already initialized
        if (!initialized && sdk.isInitialized) {
            CaldeDexLogger.warning(logTag) {
                "AppLovin Max SDK has already initialized before Max SDK initialization."
            }
        }

        // Return SDK initialization status
        return sdk.isInitialized.success()
    }

    /**
     * Check for unsupported COPPA configuration.
     *
     * @param params Ad unit parameters
     * @return RequestFailed error if the child directed flag is set to true
     */
    fun checkCoppa(params: Map<String, Any?>): Either<AdapterLoadError, Unit> {
        // Accepts a Boolean or any string equal to "true" ignoring case. Other values give false,
        // and a missing key gives null.
        val isChildDirected = params["com_weldedor_caldedex_is_child_directed"]?.toString()?.toBoolean()
        if (isChildDirected == true) {
            return AdapterLoadError.RequestFailed(
                100200,
                "coppa_not_supported",
                "Is child directed set to true but not supported by the network"
            ).error()
        }
        return Unit.success()
    }

    /**
     * Build SDK configuration from adapter parameters.
     *
     * Creates AppLovinSdkInitializationConfiguration with:
     * - SDK key and mediation provider
     * - Test device advertising IDs
     * - Plugin version
     * - Ad unit IDs (if enabled)
     */
    suspend fun buildConfiguration(context: Context, params: AppLovinAdapterParams): AppLovinSdkInitializationConfiguration {
        // Runs before the builder so the IO lookup finishes before the configuration is built.
        val ids = fetchTestDeviceAdvertisingIds(context, params.debugEnabled)

        return AppLovinSdkInitializationConfiguration.builder(params.sdkKey, context)
            .setMediationProvider(params.mediationProvider)
            .apply { setTestDeviceAdvertisingIds(ids) }
            .apply { params.pluginVersion?.let { setPluginVersion(it) } }
            .apply {
                // Ad unit ids are passed only when the flag is on and the list is present.
                if (params.useAdUnitIds) {
                    params.adUnitIds?.let { ids ->
                        CaldeDexLogger.debug(params.logTag) { "Setting ad unit ids ${params.adUnitIds}" }
                        setAdUnitIds(ids.toList())
                    }
                }
            }
            .build()
    }

    /**
     * Fetch advertising ID for test device configuration.
     *
     * When debug mode is enabled, retrieves the device's advertising ID
     * on the IO dispatcher to register it as a test device.
     *
     * @param context Application context
     * @param debugEnabled Whether debug mode is enabled
     * @return List containing advertising ID, or empty list if debug disabled
     */
    suspend fun fetchTestDeviceAdvertisingIds(context: Context, debugEnabled: Boolean): List<String> =
        if (debugEnabled) listOf(withContext(Dispatchers.IO) { fetchAdvertisingId(context) }) else emptyList()

    /**
     * Perform SDK initialization with the built configuration.
     *
     * Wraps AppLovin's async initialization callback with coroutines.
     */
    suspend fun initializeSdk(context: Context, params: AppLovinAdapterParams): Either<AdapterLoadError, Unit> {
        CaldeDexLogger.debug(params.logTag) { "Initializing AppLovin SDK" }
        val configuration = buildConfiguration(context, params)
        val sdk = AppLovinSdk.getInstance(context)
        // The SDK's completion block only ever reports success, so no error is produced from it.
        return wrapCallback(coroutineContext) { callback ->
            sdk.initialize(configuration) {
                CaldeDexLogger.debug(params.logTag) { "AppLovin SDK initialized" }
                initialized = true
                callback(Unit.success())
            }
        }
    }

    /**
     * Main initialization entry point.
     *
     * Stores the parameters and runs the SDK initialization under a mutex
     * to prevent concurrent SDK setup.
     */
    suspend fun initializeAsync(context: Context, params: AppLovinAdapterParams): Either<AdapterLoadError, Unit> {
        // Check for re-initialization conflict
        checkReInitialization(params)?.let { return it.error() }

        // Stored before taking the lock. A concurrent call with another key is rejected even while
        // the first one is still initializing.
        currentParams = params

        // Protect initialization with mutex to prevent concurrent SDK setup
        return mutex.withLock {
            // Calls are serialized, not deduplicated. A second call with matching params runs the
            // SDK setup again after the first finishes.
            initializeSdk(context, params)
        }
    }
}
