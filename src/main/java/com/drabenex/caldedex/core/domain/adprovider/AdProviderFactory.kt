/*
 * Picks how ads of one cache type are loaded for a given placement. A repository-backed
 * AdRepositoryProvider is used when the repository path is allowed and applies to the placement.
 * Otherwise a ManualAdProvider is used, wrapping a placement resolver built from the resolver
 * factory's shared dependencies.
 */
package com.drabenex.caldedex.core.domain.adprovider

import com.drabenex.caldedex.core.domain.adprovider.adrepository.AdRepositoryCheck
import com.drabenex.caldedex.core.domain.adprovider.adrepository.AdRepositoryServiceFactory
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdCacheType
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.adType
import com.drabenex.caldedex.core.domain.adprovider.manual.AdPlacementResolverFactory
import com.drabenex.caldedex.core.domain.adprovider.waterfall.AdPlacementResolver
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.utils.DispatcherProvider
import com.drabenex.caldedex.core.utils.CaldeDexToggles

internal class AdProviderFactory(
    private val adRepositoryServiceFactory: AdRepositoryServiceFactory,
    private val adPlacementResolverFactory: AdPlacementResolverFactory,
    private val coroutineDispatchers: DispatcherProvider,
) {
    /**
     * Banners take the repository path only while CaldeDexToggles.adRepositoryBannerEnabled is on,
     * and every type must also pass AdRepositoryCheck for this placementId. For example, a BANNER
     * with the toggle off goes manual even if the check would pass. A non-banner type skips the
     * toggle, so only the check decides. Each call builds a new provider and, on the manual
     * branch, a new AdPlacementResolver.
     */
    fun createProvider(adCacheType: AdCacheType, placementId: String): AdProvider =

        if ((adCacheType.adType != AdType.BANNER || CaldeDexToggles.adRepositoryBannerEnabled) && AdRepositoryCheck(adCacheType).check(
                placementId
            )
        )
            AdRepositoryProvider(
                adRepositoryServiceFactory.create(adCacheType),
                adCacheType,
                coroutineDispatchers,
            )
        else
            ManualAdProvider(
                AdPlacementResolver(
                    adPlacementResolverFactory.application,
                    adPlacementResolverFactory.manualPlacementResolver,
                    adCacheType,
                    adPlacementResolverFactory.waterfallConfig,
                    adPlacementResolverFactory.coroutineDispatchers,
                ),
                adCacheType,
            )
}
