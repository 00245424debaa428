/*
 * Models the domain side of a next-waterfall request: WaterfallRequest bundles the lifecycle, ids,
 * ad type, a consent snapshot, the phase and optional maps, while WaterfallData holds the
 * placement's failed instances. Small value types carry versions, the session id, custom
 * properties, purchases and lifetime stats. Most optional fields default to null, empty or zero,
 * so callers set only what they have.
 */
package com.drabenex.caldedex.core.domain.waterfall.entities.request

import com.drabenex.caldedex.core.api.entities.ConsentInformation
import com.drabenex.caldedex.core.api.entities.UserProperties
import com.drabenex.caldedex.consent.domain.ConsentStatus
import com.drabenex.caldedex.core.domain.waterfall.entities.AdLifecycle
import com.drabenex.caldedex.core.domain.waterfall.entities.result.Phase
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallInfo
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallInstance
import com.drabenex.caldedex.core.domain.waterfall.instancecaching.DiscardedCachedInstance
import kotlin.time.Duration

/** The request for the next waterfall of a placement whose instances all failed. */
internal class WaterfallRequest(
    val lifecycle: AdLifecycle,
    val requestId: String,
    val adType: AdType,
    val waterfallData: WaterfallData,
    val sessionId: SessionId,
    val userProperties: UserProperties,
    val consent: Pair<ConsentInformation, ConsentStatus>,
    val phase: Phase,
    val sessionStats: SessionStats = SessionStats(),
    val discardedCachedInstances: List<DiscardedCachedInstance>? = null,
    val waterfallInfo: WaterfallInfo? = null,
    val screenOrientation: String? = null,
    val videoOrientation: String? = null,
    val app: Map<String, Any?>? = null,
    val device: Map<String, Any?>? = null,
    val customProperties: CustomProperties = CustomProperties(),
    val appExtra: Map<String, Any?>? = null,
    val trackingInfo: Map<String, Any?>? = null,
    val notificationInfo: Map<String, Any?>? = null,
    val cachingState: Map<String, Any?>? = null,
    val debugInfo: Map<String, Any?>? = null,
)

/** The placement's side of the request; instances are the ones that failed. */
internal class WaterfallData(
    val placementName: String,
    val instances: List<WaterfallInstance>,
    val adLifecycle: AdLifecycle,
    val instanceFilter: Map<String, Any?>? = null,
    val placementExtra: Map<String, Any?>? = null,
    val assets: Map<String, Any?>? = null,
    val advertisersInfo: VersionInfo = VersionInfo(),
    val policy: VersionInfo = VersionInfo(),
)

/**
 * A null version means none is known; it is the default for advertisersInfo and policy.
 */
data class VersionInfo(val version: String? = null)

/**
 * The inline class keeps a session id from being passed where another String is expected, usually
 * without an extra allocation.
 */
@JvmInline value class SessionId(val value: String)

/**
 * Defaults to an empty map, so a request without custom properties still carries a non-null value.
 */
data class CustomProperties(val all: Map<String, Any?> = emptyMap())

data class PurchaseSummary(val numberOfPurchases: Int, val totalAmountSpent: Double, val currencyCode: String)

/**
 * The default report is all zero with a null per-type map, so a request built without stats sends
 * zeros.
 */
class SessionStats(val lifetimeStatsReport: LifetimeStatsReport = LifetimeStatsReport())

class LifetimeStatsReport(
    val sessionTotalAdsWatchDuration: Duration = Duration.ZERO,
    val validAdWatchDurationThresholdPercent: Duration = Duration.ZERO,
    val validAdsWatchedCount: Int = 0,
    val validAdsWatchedByType: Map<AdType, Int>? = null,
)
