package com.drabenex.caldedex.mediation.applovin

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.utils.logging.Category

/**
 * The AppLovin SDK settings read from a network's parameters: the SDK key, how the SDK is
 * initialised and which MAX adapters are switched off.
 */
internal data class AppLovinAdapterParams(
    val sdkKey: String,
    val mediationProvider: String,
    val pluginVersion: String?,
    val logTag: Category,
    val userId: String?,
    val debugEnabled: Boolean,
    val verboseLogging: Boolean,
    val blackScreenFixes: Boolean,
    val skipInit: Boolean,
    val skipReinit: Boolean,
    val disableB2b: Boolean,
    val b2bAdUnitIds: String?,
    val useAdUnitIds: Boolean,
    val adUnitIds: List<String>?,
    val enabled: Boolean,
    val reflective: Boolean,
    val adapterNames: List<String>?,
) {
    companion object {

        /** The ad types whose MAX ads load without the SDK's own retries, as the last parse read them. */
        @Volatile
        private var noRetryAdTypes: Set<AdType> = emptySet()

        /**
         * A missing SDK key is an invalid configuration. Flags take a Boolean or the string "true";
         * lists take a JSON array or a comma-separated string.
         */
        fun parse(
            params: Map<String, Any?>,
            mediationProvider: String,
            pluginVersion: String?,
            logTag: Category,
        ): Either<AdapterLoadError, AppLovinAdapterParams> {
            val sdkKey = (params["sdk_key"] as? String)?.takeIf { it.isNotBlank() }
                ?: return error(AdapterLoadError.InvalidConfiguration)
            fun flag(key: String) = params[key]?.toString()?.toBoolean() ?: false
            fun list(key: String): List<String>? = when (val value = params[key]) {
                null -> null
                is Iterable<*> -> value.mapNotNull { it?.toString() }
                else -> value.toString().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            }

            noRetryAdTypes = list("adapter_max_disable_auto_retries").orEmpty()
                .mapNotNull { name -> AdType.entries.find { it.name.equals(name, ignoreCase = true) } }
                .toSet()
            val adUnitIds = list("adapter_max_init_ad_unit_ids")
            return AppLovinAdapterParams(
                sdkKey = sdkKey,
                mediationProvider = mediationProvider,
                pluginVersion = pluginVersion,
                logTag = logTag,
                userId = params["user_id"]?.toString(),
                debugEnabled = flag("adapter_max_debug"),
                verboseLogging = flag("adapter_max_verbose_logging"),
                blackScreenFixes = flag("adapter_max_black_screen_fixes"),
                skipInit = flag("adapter_max_skip_init"),
                skipReinit = flag("adapter_max_skip_reinit"),
                disableB2b = flag("adapter_max_disable_b2b"),
                b2bAdUnitIds = list("adapter_max_b2b_ad_unit_ids")?.joinToString(","),
                useAdUnitIds = adUnitIds != null,
                adUnitIds = adUnitIds,
                enabled = flag("adapter_max_adapters_enabled"),
                reflective = flag("adapter_max_adapters_reflective"),
                adapterNames = list("adapter_max_adapters")?.map { it.lowercase() },
            ).success()
        }

        /** Whether ads of this type load with the SDK's auto retries switched off. */
        fun extractLoggingScope(adType: AdType): Boolean = adType in noRetryAdTypes
    }
}
