/*
 * AdProvider for placements not served by the ad repository, sending each load to an
 * AdPlacementResolver and logging it with the cache type.
 */
package com.drabenex.caldedex.core.domain.adprovider

import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdCacheType
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdRequest
import com.drabenex.caldedex.core.domain.adprovider.waterfall.AdPlacementResolver
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.waterfall.entities.result.AdLoadSuccess
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallFailure

internal class ManualAdProvider(
    private val adPlacementResolver: AdPlacementResolver,
    private val adCacheType: AdCacheType,
) : AdProvider {

    override suspend fun load(adRequest: AdRequest): Either<WaterfallFailure, AdLoadSuccess> {
        logInfo("") { "$adCacheType ad manual load - ${adRequest.placementId}" }
        return adPlacementResolver.load(adRequest)
    }

    /**
     * Has no effect here. Callers can still call close on any AdProvider that AdProviderFactory
     * returns, whichever kind it is.
     */
    override fun close(placementId: String) {
        // no op
    }
}
