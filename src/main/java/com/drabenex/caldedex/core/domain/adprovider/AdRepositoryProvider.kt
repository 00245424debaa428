/*
 * AdProvider that hands ad work to an AdRepositoryService for one cache type. Loads run in the
 * caller's coroutine and return the service's result as is. Closes are launched on a
 * provider-owned IO scope, so callers don't wait for them.
 */
package com.drabenex.caldedex.core.domain.adprovider

import com.drabenex.caldedex.core.domain.adprovider.adrepository.AdRepositoryService
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdCacheType
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdRequest
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.waterfall.entities.result.AdLoadSuccess
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallFailure
import com.drabenex.caldedex.core.utils.DispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AdRepositoryProvider(
    private val adRepositoryService: AdRepositoryService,
    private val adCacheType: AdCacheType,
    coroutineDispatchers: DispatcherProvider,
) : AdProvider {

    /**
     * SupervisorJob keeps one failed close coroutine from cancelling the scope and blocking later
     * closes.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatchers.ioDispatcher.value)

    override suspend fun load(adRequest: AdRequest): Either<WaterfallFailure, AdLoadSuccess> {
        logInfo("") { "$adCacheType ad repository load - ${adRequest.placementId}" }
        return adRepositoryService.load(adRequest)
    }

    /**
     * Returns at once. The repository close runs later on the IO dispatcher, so it may still be
     * pending when this returns.
     */
    override fun close(placementId: String) {
        scope.launch {
            logInfo("") { "$adCacheType ad close- $placementId" }
            adRepositoryService.closeAd(placementId)
        }
    }
}
