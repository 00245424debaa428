/*
 * Parses the untyped adapter params map into an immutable LevelPlayInitParams, from which the
 * LevelPlay init request is built. createFrom returns an error only when "app_key" is absent or
 * null. Boolean flags are read leniently, with false as the default. Disabled adapter names are
 * derived from key names, and custom properties are read only when a flag key is present. equals
 * and hashCode compare all thirteen constructor properties.
 */
package com.drabenex.caldedex.mediation.levelplay

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.mediation.ironsource.Consent
import com.unity3d.mediation.LevelPlayInitRequest

/**
 * Values may be of any type or null; every read goes through ?.toString(), so a null value acts
 * like an absent key.
 */
private typealias IronSourceParamsMap = Map<String, Any?>

internal class LevelPlayInitParams(
    val verbose: Boolean,
    val appKey: String,
    val userId: String?,
    val enableIntegrationTestSuite: Boolean,
    val autoReloadFullscreenDisabled: Boolean,
    val automaticRewardedDisabled: Boolean,
    val enableDebugLogs: Boolean,
    val useNewRewardedAPI: Boolean,
    val consent: Consent,
    val priceFloor: Double?,
    val adaptersCanBeDisabled: Boolean,
    val adaptersDisabled: Set<String>?,
    val userCustomProperties: Map<String, Any>,
) {
    /**
     * The LevelPlay init request for these params, built on each read; not part of equals.
     */
    val config: LevelPlayInitRequest
        get() = LevelPlayInitRequest.Builder(appKey).apply { userId?.let { withUserId(it) } }.build()

    companion object {
        fun createFrom(params: IronSourceParamsMap): Either<AdapterLoadError, LevelPlayInitParams> {
            val appKey = params["app_key"]?.toString()
                ?: return error(AdapterLoadError.InvalidConfiguration)

            val verbose = params["verbose"]?.toString()?.toBoolean() ?: false
            val userID = params[LevelPlayAdapterPrefs.userId]?.toString()
            // A non-numeric floor is dropped: "0.5" gives 0.5, "abc" gives null.
            val priceFloor = params["_pf"]?.toString()?.toDoubleOrNull()

            val testSuite = params[LevelPlayAdapterPrefs.testSuite]?.toString()
                ?.toBoolean() ?: false

            val reloadFullscreenDisabled = params[LevelPlayAdapterPrefs.reloadFullScreenDisabled]?.toString()
                ?.toBoolean() ?: false

            val automaticRewardedDisabled = params[LevelPlayAdapterPrefs.autoRewardedDisabled]?.toString()
                ?.toBoolean() ?: false

            val debugLogsEnabled = params["adapter_irs_debug_logs"]?.toString()
                ?.toBoolean() ?: false

            val useNewRewardedApiDisabled = params[LevelPlayAdapterPrefs.newRewardedApiDisabled]?.toString()
                ?.toBoolean() ?: false

            // adaptersDisabled is null when this is false, and a possibly empty set when it is
            // true.
            val adaptersCanBeDisabled = params.containsKey(LevelPlayAdapterPrefs.adaptersCanBeDisabled)

            val adaptersDisabled = params.adaptersDisabled(adaptersCanBeDisabled)

            val userCustomProperties = params.getUserCustomProperties()

            return success(
                LevelPlayInitParams(
                    verbose,
                    appKey,
                    userID,
                    testSuite,
                    reloadFullscreenDisabled,
                    automaticRewardedDisabled,
                    debugLogsEnabled,
                    !useNewRewardedApiDisabled,
                    Consent.createFrom(params),
                    priceFloor,
                    adaptersCanBeDisabled,
                    adaptersDisabled,
                    userCustomProperties
                )
            )
        }

        // as? checks only that the value is a Map, because generic types are erased; a missing
        // flag, a missing value or a non-Map value all give an empty map.
        private fun IronSourceParamsMap.getUserCustomProperties(): Map<String, Any> {
            return if (containsKey(LevelPlayAdapterPrefs.userCustomPropertiesEnabled)) {
                this[LevelPlayAdapterPrefs.userCustomProperties] as? Map<String, Any>
            } else {
                null
            } ?: mapOf()
        }

        private fun IronSourceParamsMap.adaptersDisabled(
            adaptersCanBeDisabled: Boolean,
        ): Set<String>? {
            // Only key names count, not values. Example: "adapter_levelplay_unityads_disabled"
            // becomes "unityads" and is kept. "adapter_levelplay_test_suite" becomes "test_suite"
            // and "adapter_levelplay_adapters_can_be_disabled" becomes "adapters_can_be", and both
            // are dropped for containing "_". An unsuffixed "adapter_levelplay_foo" is kept as
            // "foo".
            return if (adaptersCanBeDisabled) {
                filterKeys { it.startsWith("adapter_levelplay_") }
                    .mapKeys { it.key.removePrefix("adapter_levelplay_") }
                    .mapKeys { it.key.removeSuffix("_disabled") }
                    .keys.filterNot { it.contains("_") }
                    .toSet()
            } else {
                null
            }
        }
    }

    // consent is compared through its own equals; the set and the map compare by content, not
    // identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LevelPlayInitParams) return false
        if (verbose != other.verbose) return false
        if (appKey != other.appKey) return false
        if (userId != other.userId) return false
        if (enableIntegrationTestSuite != other.enableIntegrationTestSuite) return false
        if (autoReloadFullscreenDisabled != other.autoReloadFullscreenDisabled) return false
        if (automaticRewardedDisabled != other.automaticRewardedDisabled) return false
        if (enableDebugLogs != other.enableDebugLogs) return false
        if (useNewRewardedAPI != other.useNewRewardedAPI) return false
        if (consent != other.consent) return false
        if (priceFloor != other.priceFloor) return false
        if (adaptersCanBeDisabled != other.adaptersCanBeDisabled) return false
        if (adaptersDisabled != other.adaptersDisabled) return false
        if (userCustomProperties != other.userCustomProperties) return false
        return true
    }

    // Combines the same thirteen properties that equals compares, with multiplier 31; null userId,
    // priceFloor or adaptersDisabled each contribute 0.
    override fun hashCode(): Int {
        var result = verbose.hashCode()
        result = 31 * result + appKey.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + enableIntegrationTestSuite.hashCode()
        result = 31 * result + autoReloadFullscreenDisabled.hashCode()
        result = 31 * result + automaticRewardedDisabled.hashCode()
        result = 31 * result + enableDebugLogs.hashCode()
        result = 31 * result + useNewRewardedAPI.hashCode()
        result = 31 * result + consent.hashCode()
        result = 31 * result + (priceFloor?.hashCode() ?: 0)
        result = 31 * result + adaptersCanBeDisabled.hashCode()
        result = 31 * result + (adaptersDisabled?.hashCode() ?: 0)
        result = 31 * result + userCustomProperties.hashCode()
        return result
    }

    // Lists the thirteen constructor properties in declaration order; config is not printed.
    override fun toString(): String {
        return "LevelPlayInitParams(" +
                "verbose=$verbose, " +
                "appKey=$appKey, " +
                "userId=$userId, " +
                "enableIntegrationTestSuite=$enableIntegrationTestSuite, " +
                "autoReloadFullscreenDisabled=$autoReloadFullscreenDisabled, " +
                "automaticRewardedDisabled=$automaticRewardedDisabled, " +
                "enableDebugLogs=$enableDebugLogs, " +
                "useNewRewardedAPI=$useNewRewardedAPI, " +
                "consent=$consent, " +
                "priceFloor=$priceFloor, " +
                "adaptersCanBeDisabled=$adaptersCanBeDisabled, " +
                "adaptersDisabled=$adaptersDisabled, " +
                "userCustomProperties=$userCustomProperties)"
    }
}
