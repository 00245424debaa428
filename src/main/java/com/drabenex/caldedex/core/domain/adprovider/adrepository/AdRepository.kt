/*
 * Declares the ad-repository path: a check that answers false for every placement, a service that
 * loads and closes ads, a factory that creates a service per cache type, and a mapper started with
 * the session's core state.
 */
package com.drabenex.caldedex.core.domain.adprovider.adrepository

import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdCacheType
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdRequest
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.initialization.InitializationCore
import com.drabenex.caldedex.core.domain.waterfall.entities.result.AdLoadSuccess
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallFailure

/** No placement is served from an ad repository: the init answer configures none. */
internal class AdRepositoryCheck(private val adCacheType: AdCacheType) {
    /**
     * Because every id gets false, callers never route a placement to an AdRepositoryService, and
     * its factory is never asked for one.
     */
    fun check(placementId: String): Boolean = false
}

internal interface AdRepositoryService {
    suspend fun load(adRequest: AdRequest): Either<WaterfallFailure, AdLoadSuccess>

    suspend fun closeAd(placementId: String)
}

internal fun interface AdRepositoryServiceFactory {
    fun create(adCacheType: AdCacheType): AdRepositoryService
}

internal fun interface AdEntityMapper {
    suspend fun start(sessionParams: InitializationCore)
}
