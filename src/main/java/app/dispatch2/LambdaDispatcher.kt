/*
 * Acts as a one-argument function that picks, by a fixed integer id, one of thirty operations on
 * its input alone, with no receiver or other state. Most branches cast the input and forward it to
 * a static helper, so a mismatched input type throws ClassCastException. Ids 11, 12, 15 and 16
 * return a constant, the input itself or Unit. Ids 13 and 14 resolve a serializer for a KClass
 * with a polymorphic fallback, and 14 also passes the result on. Any id outside 0 to 28, negatives
 * included, reaches CacheEntryHelper.fromResultEntry.
 */
package app.dispatch2

import androidx.datastore.core.CorruptionException
import com.drabenex.caldedex.core.di.DataStoreProvider
import com.drabenex.caldedex.core.domain.adprovider.adrepository.AdRepositoryCache
import com.drabenex.caldedex.core.domain.adprovider.waterfall.WaterfallAdProvider
import com.drabenex.caldedex.core.domain.cache.CacheEntry
import com.drabenex.caldedex.core.domain.cache.CacheEntryHelper
import com.drabenex.caldedex.core.domain.initialization.entities.InitializationEntity
import com.drabenex.caldedex.core.domain.tracking.batch.ActivityActionClickListener
import com.drabenex.caldedex.core.domain.tracking.batch.DeferredActivityFunction
import com.drabenex.caldedex.core.domain.waterfall.actions.prebid.PrebidActionRunner
import com.drabenex.caldedex.core.domain.waterfall.entities.request.WaterfallRequestItem
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallResult
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallResultEntry
import com.drabenex.caldedex.core.domain.waterfall.instancecaching.DiscardedCachedInstance
import com.drabenex.caldedex.core.domain.waterfall.instancecaching.DiscardedCachedInstancesRepositoryImpl
import com.drabenex.caldedex.core.utils.TimeUtils
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import kotlin.coroutines.CoroutineContext
import kotlin.time.InstantKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.internal.PlatformKt
import kotlin.reflect.KClass

/**
 * Single-argument function whose behaviour is selected by [id].
 */
class LambdaDispatcher(
    val id: Int,
) : (Any?) -> Any? {

    /**
     * The suppression covers the casts to KClass<Any> in branches 13 and 14, which the runtime
     * checks only as KClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (id) {
        0 -> CaldeDexToggles.toggleKeyOf(input as String)
        1 -> CaldeDexToggles.toggleValueOf(input as String)
        2 -> TimeUtils.fromInt(input as Int)

        // Branches 3 to 8 all take a Char and each forward it to a different InstantKt function.
        3 -> InstantKt.f(input as Char)
        4 -> InstantKt.e(input as Char)
        5 -> InstantKt.a(input as Char)
        6 -> InstantKt.d(input as Char)
        7 -> InstantKt.c(input as Char)
        8 -> InstantKt.b(input as Char)

        9 -> CoroutineDispatcher.Key.a(input as CoroutineContext.Element)
        10 -> ExecutorCoroutineDispatcher.Key.a(input as CoroutineContext.Element)

        // Ignores the input; the literal is a Long, so callers receive a boxed Long, not an Int.
        11 -> 1000L

        // Identity: the input is returned unchanged, including null.
        12 -> input

        13 -> {
            val kClass = input as KClass<Any>
            // Lookup order: the result of SerializersKt.c wins; only when it is null is
            // PlatformKt.c tested, and if that is false the branch returns null.
            SerializersKt.c(kClass) ?: if (PlatformKt.c(kClass)) PolymorphicSerializer(kClass) else null
        }
        14 -> {
            val kClass = input as KClass<Any>
            val serializer = SerializersKt.c(kClass) ?: if (PlatformKt.c(kClass)) PolymorphicSerializer(kClass) else null
            // The safe call keeps a null lookup as null, so 14 returns null exactly when 13 does.
            serializer?.let { BuiltinSerializersKt.d(it) }
        }
        // Branches 15 and 16 discard the input.
        15 -> Unit
        16 -> Unit

        17 -> DeferredActivityFunction.process(input as ActivityActionClickListener)

        // Branches 18 and 19 take the same exception type but forward to different handlers.
        18 -> DataStoreProvider.recoverFromCorruption(input as CorruptionException)
        19 -> DataStoreProvider.reportCorruption(input as CorruptionException)

        20 -> PrebidActionRunner.fromInitializationEntity(input as InitializationEntity)

        // Branches 21 to 28 come in pairs over one input type, a mapping call followed by a
        // consuming call.
        21 -> AdRepositoryCache.mapCacheEntry(input as CacheEntry)
        22 -> AdRepositoryCache.consumeCacheEntry(input as CacheEntry)
        23 -> AdRepositoryCache.mapResultEntry(input as WaterfallResult.Entry)
        24 -> AdRepositoryCache.consumeResultEntry(input as WaterfallResult.Entry)

        25 -> DiscardedCachedInstancesRepositoryImpl.mapDiscardedInstance(input as DiscardedCachedInstance)
        26 -> DiscardedCachedInstancesRepositoryImpl.consumeDiscardedInstance(input as DiscardedCachedInstance)

        27 -> WaterfallAdProvider.mapRequestItem(input as WaterfallRequestItem)
        28 -> WaterfallAdProvider.consumeRequestItem(input as WaterfallRequestItem)

        else -> CacheEntryHelper.fromResultEntry(input as WaterfallResultEntry)
    }
}
