/*
 * Reports whether each adapter in a fixed table can be loaded on the classpath, and which version
 * it declares, for the debugging suite. provideFor moves to the dispatcher held by ioDispatcher
 * and returns an empty list unless both the debuggingSuiteHeliumAdapters toggle is on and some
 * partner matches containsHelium. Otherwise findChartboostAdapters picks one of the two adapter
 * tables and turns each entry into a NetworkStatus through fetchNetworkStatus. fetchNetworkStatus
 * loads the adapter class, and fetchAdapterVersion reads a static String field from its package's
 * BuildConfig.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus

import com.drabenex.caldedex.core.domain.initialization.entities.InitializationEntity
import com.drabenex.caldedex.core.utils.DispatcherProvider
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.NetworkStatus
import kotlinx.coroutines.withContext

internal class HeliumAdaptersNetworkStatusProvider(
    private val coroutineDispatchers: DispatcherProvider,
) : NetworkStatusProvider {
    override suspend fun provideFor(partners: List<InitializationEntity>): List<NetworkStatus> =
        withContext(coroutineDispatchers.ioDispatcher.value) {
            // The toggle is checked before the partner list is scanned, so with the toggle off the
            // partners are never looked at; an empty partner list also gives an empty result.
            if (!CaldeDexToggles.debuggingSuiteHeliumAdapters) return@withContext emptyList()
            if (!partners.containsHelium()) return@withContext emptyList()
            findChartboostAdapters()
        }

    private companion object {
        /**
         * Forms the start of each BuildConfig field name in the tables below, e.g.
         * "${CHARTBOOST_BIDDING_KEY_PREFIX}_CHARTBOOST_ADAPTER_VERSION" becomes
         * "CHARTBOOST_MEDIATION_CHARTBOOST_ADAPTER_VERSION".
         */
        const val CHARTBOOST_BIDDING_KEY_PREFIX = "CHARTBOOST_MEDIATION"
        const val HELIUM_CHARTBOOST_ADAPTER_DISPLAY_NAME = "ChartboostViaHelium"
        const val UNKNOWN_VERSION = "Unknown"
        /**
         * Matched in full against a partner's networkName by containsHelium.
         */
        const val HELIUM_CHARTBOOST_ADAPTER = "chartboost_mediation"
        /**
         * Matched as a substring of a partner's className by containsHelium.
         */
        const val HELIUM_CHARTBOOST_NETWORK_KEY = "CaldeDexHeliumMediationNetwork"

        // Display name to "package:class:BuildConfig version field" of each adapter.
        val HELIUM_CHARTBOOST_DEBUGGING_SUITE_ADAPTERS =
            mapOf(
                HELIUM_CHARTBOOST_ADAPTER_DISPLAY_NAME to "com.chartboost.mediation.chartboostadapter:ChartboostAdapter:${CHARTBOOST_BIDDING_KEY_PREFIX}_CHARTBOOST_ADAPTER_VERSION",
                "GoogleBiddingViaHelium" to "com.chartboost.mediation.googlebiddingadapter:GoogleBiddingAdapter:${CHARTBOOST_BIDDING_KEY_PREFIX}_GOOGLE_BIDDING_ADAPTER_VERSION",
            )
        /**
         * Holds the same two entries as the table above plus one more; it is used only when
         * isDebuggingSuiteHeliumMetaAdapterEnabled is on.
         */
        val HELIUM_CHARTBOOST_WITH_META_DEBUGGING_SUITE_ADAPTERS =
            mapOf(
                HELIUM_CHARTBOOST_ADAPTER_DISPLAY_NAME to "com.chartboost.mediation.chartboostadapter:ChartboostAdapter:${CHARTBOOST_BIDDING_KEY_PREFIX}_CHARTBOOST_ADAPTER_VERSION",
                "GoogleBiddingViaHelium" to "com.chartboost.mediation.googlebiddingadapter:GoogleBiddingAdapter:${CHARTBOOST_BIDDING_KEY_PREFIX}_GOOGLE_BIDDING_ADAPTER_VERSION",
                "MetaAudienceViaHelium" to "com.chartboost.mediation.metaaudiencenetworkadapter:MetaAudienceNetworkAdapter:${CHARTBOOST_BIDDING_KEY_PREFIX}_META_AUDIENCE_NETWORK_ADAPTER_VERSION",
            )

        private fun findChartboostAdapters(): List<NetworkStatus> {
            // The toggle is read again on each call, so a change takes effect on the next
            // provideFor.
            val chartboostAdapters =
                if (CaldeDexToggles.isDebuggingSuiteHeliumMetaAdapterEnabled) {
                    HELIUM_CHARTBOOST_WITH_META_DEBUGGING_SUITE_ADAPTERS
                } else {
                    HELIUM_CHARTBOOST_DEBUGGING_SUITE_ADAPTERS
                }
            // mapOf keeps insertion order, so the returned statuses follow the order in which the
            // entries are written.
            return chartboostAdapters
                .map { (displayName, adapter) ->
                    val (packageName, className, versionKey) = adapter.split(":")
                    fetchNetworkStatus(
                        displayName = displayName,
                        packageName = packageName,
                        className = className,
                        versionKey = versionKey,
                    )
                }
        }

        private fun fetchNetworkStatus(
            displayName: String,
            packageName: String,
            className: String,
            versionKey: String,
        ): NetworkStatus {
            return try {
                // Only checks that the class exists; the loaded class is discarded.
                Class.forName("$packageName.$className")
                // Version failures never reach the catches below, because fetchAdapterVersion
                // returns UNKNOWN_VERSION on any exception; a found adapter with an unreadable
                // version still counts as Successful.
                val adapterVersion = fetchAdapterVersion(displayName, packageName, versionKey)
                // The display name fills the first two arguments and the same version string fills
                // the last two.
                NetworkStatus.Successful(displayName, displayName, adapterVersion, adapterVersion)
            } catch (e: ClassNotFoundException) {
                CaldeDexLogger.debug(Category.debuggingSuite) {
                    "$displayName adapter not found. Message: ${e.message}"
                }
                NetworkStatus.MissingAdapter(displayName, displayName)
            } catch (e: Exception) {
                CaldeDexLogger.warning(Category.debuggingSuite) { "$displayName adapter retrieval error. Message: ${e.message}" }
                NetworkStatus.MissingAdapter(displayName, displayName, "Failed to retrieve adapter info.")
            }
        }

        private fun List<InitializationEntity>.containsHelium(): Boolean =
            any {
                // A single match is enough; any() stops at the first partner that matches either
                // rule.
                it.className.contains(HELIUM_CHARTBOOST_NETWORK_KEY) || it.networkName == HELIUM_CHARTBOOST_ADAPTER
            }

        private fun fetchAdapterVersion(
            displayName: String,
            packageName: String,
            versionKey: String,
        ): String {
            return try {
                // get(null) reads a static field. A missing BuildConfig, a missing field or a
                // non-String value all land in the catch below.
                Class.forName("$packageName.BuildConfig")
                    .getField(versionKey)
                    .get(null) as String
            } catch (e: Exception) {
                CaldeDexLogger.warning(Category.debuggingSuite) {
                    "Failed to retrieve $displayName SDK version. Message: ${e.message}"
                }
                UNKNOWN_VERSION
            }
        }
    }
}
