/*
 * Holds one waterfall per placement in memory, each stamped with the time it was saved, plus a
 * separate ttl per placement taken from server replies. A waterfall is stored only after a ttl
 * exists for its placement. It is served while its age stays below that ttl and is removed on the
 * first read at or past it.
 */
package com.drabenex.caldedex.core.infrastructure.api.cache

import com.drabenex.caldedex.core.domain.core.DefaultTimeProvider
import com.drabenex.caldedex.core.domain.core.TimeProvider
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallRequest
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import java.util.concurrent.ConcurrentHashMap

internal class WaterfallCacheRepository(
    private val timeProvider: TimeProvider = DefaultTimeProvider()
) {
    private val entries = ConcurrentHashMap<String, WaterfallResponseDTOCacheable>()
    private val ttlByPlacement = ConcurrentHashMap<String, Long>()

    fun getWaterfall(placementId: String): WaterfallRequest? {
        val ttl = ttlByPlacement[placementId] ?: run {
            CaldeDexLogger.debug(Category.cache) { emptyCacheMessage(placementId) }
            return null
        }
        val currentEntry = entries[placementId] ?: run {
            CaldeDexLogger.debug(Category.cache) { missingCacheMessage(placementId) }
            return null
        }
        // Units follow timeProvider. For example, an entry saved at 1000 and read at 1500 with ttl
        // 500 gives 500 >= 500, so it is expired and removed while its ttl stays for the next
        // save.
        val timePassed = timeProvider.now() - currentEntry.timestamp
        return if (timePassed >= ttl) {
            CaldeDexLogger.debug(Category.cache) { expiredMessage(placementId, timePassed, ttl) }
            entries.remove(placementId)
            null
        } else {
            CaldeDexLogger.debug(Category.cache) { cachedResponseMessage(placementId) }
            // Reads the map again rather than reusing currentEntry, so an entry removed in between
            // yields null.
            entries[placementId]?.waterfall
        }
    }

    fun saveWaterfall(placementId: String, waterfall: WaterfallRequest) {
        // Without a ttl for the placement, the waterfall is silently dropped, so saveTtl must be
        // called first.
        ttlByPlacement[placementId] ?: return
        CaldeDexLogger.debug(Category.cache) { savingResponseMessage(placementId) }
        entries[placementId] = WaterfallResponseDTOCacheable(waterfall, timeProvider.now())
    }

    fun saveTtl(placementId: String, ttl: Long?) {
        // A non-null ttl replaces any earlier one and leaves an existing entry and its timestamp
        // as they were.
        ttl?.let {
            CaldeDexLogger.debug(Category.cache) { savingTtlMessage(it, placementId) }
            ttlByPlacement[placementId] = it
            return
        }
        // A null ttl switches caching off for the placement: the entry and ttl are removed, and
        // later saves are ignored until a ttl arrives again.
        if (ttlByPlacement.containsKey(placementId)) {
            CaldeDexLogger.debug(Category.cache) { removingCacheMessage(placementId) }
            entries.remove(placementId)
            ttlByPlacement.remove(placementId)
        }
    }

    /**
     * Empties both maps, so every placement needs a new ttl before anything is cached again.
     */
    fun clear() {
        CaldeDexLogger.debug(Category.cache) { clearingMessage() }
        entries.clear()
        ttlByPlacement.clear()
    }

    private data class WaterfallResponseDTOCacheable(
        val waterfall: WaterfallRequest,
        val timestamp: Long
    )

    companion object {
        fun clearingMessage(): String {
            return "Clearing cache repository"
        }

        /**
         * The no-ttl and no-entry cases log the same text.
         */
        fun emptyCacheMessage(placementId: String): String {
            return "Cache empty for placement $placementId"
        }

        fun missingCacheMessage(placementId: String): String {
            return "Cache empty for placement $placementId"
        }

        fun cachedResponseMessage(placementId: String): String {
            return "Returning cached response for placement $placementId"
        }

        fun removingCacheMessage(placementId: String): String {
            return "Removing cache for placement $placementId because ttl is null"
        }

        fun savingResponseMessage(placementId: String): String {
            return "Saving response for placement $placementId"
        }

        fun savingTtlMessage(ttl: Long?, placementId: String): String {
            return "Saving ttl $ttl for placement $placementId"
        }

        fun expiredMessage(placementId: String, age: Long, ttl: Long): String {
            return "Cache expired for placement $placementId $age >= $ttl"
        }
    }
}
