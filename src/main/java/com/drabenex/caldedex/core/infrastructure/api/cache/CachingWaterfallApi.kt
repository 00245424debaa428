/*
 * Wraps a WaterfallApi with two caches for first waterfall requests. One is an in-memory
 * per-placement repository that follows a server ttl, is active only while
 * CaldeDexToggles.requestsCachingEnabled is set, and is cleared on session change. The other is a
 * WaterfallCache fallback, used when the network fails or returns no usable body. Follow-up
 * requests bypass both.
 */
package com.drabenex.caldedex.core.infrastructure.api.cache

import com.drabenex.caldedex.core.domain.initialization.InitializationCore
import com.drabenex.caldedex.core.domain.initialization.SessionChangeObserver
import com.drabenex.caldedex.core.domain.waterfall.actions.WaterfallCache
import com.drabenex.caldedex.core.domain.waterfall.entities.request.WaterfallRequestParams
import com.drabenex.caldedex.core.infrastructure.api.WaterfallApi
import com.drabenex.caldedex.core.infrastructure.dto.ApiResponseDto
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallRequest
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallRequestDTO
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import java.io.IOException
import retrofit2.Response

internal class CachingWaterfallApi(
    private val originalApi: WaterfallApi,
    private val cacheWaterfallRepository: WaterfallCacheRepository,
    private val cacheTtlWaterfallRepository: WaterfallCacheRepository,
    sessionManager: InitializationCore,
    private val waterfallCache: WaterfallCache,
) : WaterfallApi, SessionChangeObserver {

    init {
        sessionManager.sessionChangeObservers.add(this)
    }

    /**
     * Drops in-memory waterfalls and ttls when the session changes; the WaterfallCache fallback is
     * not touched here.
     */
    override fun onSessionChanged() {
        if (CaldeDexToggles.requestsCachingEnabled) {
            cacheWaterfallRepository.clear()
        }
    }

    override suspend fun fetchWaterfall(
        waterfallRequestDTO: WaterfallRequestDTO,
        placementId: String,
        adtype: String,
    ): Response<WaterfallRequest> {
        if (!CaldeDexToggles.requestsCachingEnabled) {
            return originalApi.fetchWaterfall(waterfallRequestDTO, placementId, adtype)
        }

        // A hit skips the network and is wrapped as a 200 success with no response headers.
        val waterfallCached = cacheWaterfallRepository.getWaterfall(placementId)
        if (waterfallCached != null) {
            return Response.success(waterfallCached)
        }

        val response = originalApi.fetchWaterfall(waterfallRequestDTO, placementId, adtype)
        if (response.isSuccessful) {
            // The ttl is saved before the waterfall because saveWaterfall stores nothing for a
            // placement without a ttl. A missing header passes null and drops the placement's
            // cache, and a non-numeric value makes toLong throw.
            val ttl = response.headers()["x3m-cache-ttl"]?.toLong()
            cacheTtlWaterfallRepository.saveTtl(placementId, ttl)
            response.body()?.let { waterfall ->
                // Only the mediation pages are kept in the cache
                val mediationOnly = waterfall.copy(
                    pages = waterfall.pages.filter { it.type.equals("MEDIATION", ignoreCase = true) }
                )
                cacheWaterfallRepository.saveWaterfall(placementId, mediationOnly)
            }
        }
        return response
    }

    /**
     * The first waterfall of a load (WaterfallRepository): a successful answer is kept per placement
     * in the DataStore cache, which answers when the request fails.
     */
    suspend fun fetchWaterfall(params: WaterfallRequestParams): Response<WaterfallRequest> {
        val body = checkNotNull(params.request) { "no waterfall request" }
        val response = try {
            // Goes through the overload above, so an in-memory hit also counts as a success and is
            // written to WaterfallCache.
            fetchWaterfall(body, body.placementId, body.adType)
        } catch (e: IOException) {
            // Only I/O failures fall back to the stored waterfall. With nothing stored, the
            // original exception is rethrown, and other exceptions propagate unchanged.
            return waterfallCache.get(body.placementId)?.let { Response.success(it) } ?: throw e
        }
        val waterfall = response.body()
        if (response.isSuccessful && waterfall != null) {
            waterfallCache.save(body.placementId, waterfall.copy(placementId = body.placementId))
            return response
        }
        // An unsuccessful status or empty body is replaced by the stored waterfall when one
        // exists; otherwise the failing response is returned as is.
        return waterfallCache.get(body.placementId)?.let { Response.success(it) } ?: response
    }

    override suspend fun fetchNextWaterfall(
        waterfallResultRequestDTO: ApiResponseDto,
        placementId: String,
        adtype: String,
    ): Response<WaterfallRequest> {
        return originalApi.fetchNextWaterfall(waterfallResultRequestDTO, placementId, adtype)
    }
}
