package com.drabenex.caldedex.core.domain.waterfall

import com.drabenex.caldedex.core.api.entities.ConsentInformation
import com.drabenex.caldedex.consent.domain.ConsentStatus
import com.drabenex.caldedex.core.domain.initialization.InitializationCore
import com.drabenex.caldedex.core.domain.mediation.MediationNetworks
import com.drabenex.caldedex.core.domain.segmentation.stats.SessionPurchasesReport
import com.drabenex.caldedex.core.domain.waterfall.instancecaching.ConfigurationCacheService
import com.drabenex.caldedex.core.domain.waterfall.instancecaching.DiscardedCachedInstancesRepository

/** What a placement's waterfall needs besides its source. */
internal class WaterfallConfig(
    val core: InitializationCore,
    val networks: MediationNetworks,
    val consent: () -> Pair<ConsentInformation, ConsentStatus>,
    val userId: () -> String?,
    val sessionStats: suspend () -> SessionPurchasesReport?,
    val testedNetwork: () -> String? = { null },
    val instanceCache: ConfigurationCacheService,
    val discardedInstances: DiscardedCachedInstancesRepository,
)
