/*
 * Caches waterfall requests in a Preferences DataStore as Gson JSON strings, each keyed by its
 * placement id. save turns a request into a CachedWaterfall, leaving out prebid partner bidders
 * and adjusting extras, then writes it. get reads the current snapshot and rebuilds a
 * WaterfallRequest from it. An in-memory list of saved ids makes repeat saves no-ops for the life
 * of this instance. clean clears every key in the store but leaves that list as it is.
 */
package com.drabenex.caldedex.core.infrastructure.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.drabenex.caldedex.core.domain.waterfall.actions.WaterfallCache
import com.drabenex.caldedex.core.infrastructure.dto.TimeWindow
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallRequest
import com.drabenex.caldedex.core.infrastructure.repositories.PrebidPartnersRepository
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class WaterfallDataStoreCache(
    private val dataStore: DataStore<Preferences>,
    private val prebidPartnersRepository: PrebidPartnersRepository,
) : WaterfallCache {

    private val gson = Gson()
    /**
     * Held only in memory and never filled from the store. An id is added even when the DataStore
     * write failed, because storeWaterfall catches its own errors.
     */
    private val savedPlacementIds = mutableListOf<String>()

    override suspend fun save(placementId: String, waterfallResult: WaterfallRequest) {
        // Each placement id is written at most once per instance, so a later save with newer data
        // for the same id is ignored.
        if (isAlreadySaved(placementId)) {
            CaldeDexLogger.info(Category.waterfallCache) { "PlacementId: $placementId already saved" }
            return
        }
        val waterfall = waterfallResult.toCachedWaterfall(prebidPartnersRepository)
        val json = gson.toJson(waterfall)
        CaldeDexLogger.info(Category.waterfallCache) { "Serialized waterfall: $json" }
        storeWaterfall(placementId, json)
        savedPlacementIds += placementId
        CaldeDexLogger.info(Category.waterfallCache) { "Save placementId: $placementId" }
    }

    private fun isAlreadySaved(placementId: String) = savedPlacementIds.contains(placementId)

    /**
     * Write failures are logged here and not rethrown, so save goes on as though the write
     * succeeded.
     */
    private suspend fun storeWaterfall(placementId: String, json: String) {
        try {
            dataStore.edit { preferences ->
                preferences[stringPreferencesKey(placementId)] = json
            }
        } catch (exception: Exception) {
            CaldeDexLogger.error(Category.waterfallCache) { "An error occurred while saving waterfall in cache" }
            CaldeDexLogger.debug(Category.waterfallCache) { "exception: $exception" }
        }
    }

    /**
     * first() takes only the current snapshot of the data flow. A missing key gives null, and so
     * does stored JSON that fails to parse.
     */
    override suspend fun get(placementId: String): WaterfallRequest? =
        dataStore.data.readWaterfallValue(placementId).first()?.let {
            try {
                gson.fromJson(it, CachedWaterfall::class.java).toWaterfall()
            } catch (exception: Exception) {
                CaldeDexLogger.error(Category.waterfallCache) {
                    "An error occurred deserializing cached waterfall for placementId: $placementId"
                }
                null
            }
        }

    override suspend fun clean() {
        CaldeDexLogger.info(Category.waterfallCache) { "Cache to clean" }
        dataStore.edit { it.clear() }
    }

    private companion object {

        /**
         * The cached copy leaves out every bidder whose bidderId is in the repository's partner id
         * list.
         */
        fun WaterfallRequest.toCachedWaterfall(prebidPartnersRepository: PrebidPartnersRepository) =
            CachedWaterfall(
                placementId = placementId(),
                timeout = timeout(),
                expiry = expiry(),
                windowStart = timeWindow()?.start(),
                windowEnd = timeWindow()?.end(),
                bidders = bidders().filterNot { prebidPartnersRepository.partnerIds().contains(it.bidderId()) },
                extras = extras().withCacheMarker(),
            )

        // Flags the extras as coming from the cache unless request caching is enabled
        fun Map<String, Any>?.withCacheMarker() =
            if (CaldeDexToggles.requestsCachingEnabled) {
                this.orEmpty()
            } else {
                // With caching disabled, extras {"a": 1} become {"a": 1, "cached_waterfall":
                // true}, and null extras become a map holding only the marker.
                this.orEmpty() + ("cached_waterfall" to true)
            }

        fun Flow<Preferences>.readWaterfallValue(placementId: String): Flow<String?> =
            this.map { preferences -> preferences[stringPreferencesKey(placementId)] }

        fun CachedWaterfall.toWaterfall() =
            WaterfallRequest(
                placementId = placementId(),
                timeout = timeout(),
                expiry = expiry(),
                tw = if (windowStart() != null && windowEnd() != null) {
                    TimeWindow(windowStart()!!, windowEnd()!!)
                } else {
                    null
                },
                bidders = bidders(),
                extras = extras(),
                demands = emptyList(),
                null,
                false,
                "cb",
            )
    }
}
