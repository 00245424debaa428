/*
 * Acts as a one-argument function that holds a receiver object and picks, by a fixed integer id,
 * one of twenty-one operations on that receiver and the input. Each branch casts the receiver and
 * input to the types it expects, so a wrong id or input type fails with ClassCastException at call
 * time. Ids 1 to 3 wrap the loader and continuation in a load callback for the loader's scheduler.
 * Ids 5, 6, 8 and 10 fill a ClassSerialDescriptorBuilder, and 7 and 9 format one element as "name:
 * serialName". The other ids forward to static helpers with the receiver first, and any id outside
 * 0 to 19, negatives included, reaches the final s6 branch.
 */
package app.callbacks3

import com.drabenex.android.caldedex.device_properties.device.network.service.NetworkServiceFactory
import com.drabenex.caldedex.core.domain.adprovider.adrepository.AdCacheLookup
import com.drabenex.caldedex.core.domain.adprovider.adrepository.AdRepository
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdCacheType
import com.drabenex.caldedex.core.domain.adprovider.waterfall.WaterfallResults
import com.drabenex.caldedex.core.domain.banner.impressiontracking.BannerImpressionListener
import com.drabenex.caldedex.core.domain.banner.impressiontracking.ImpressionTrackingHelper
import com.drabenex.caldedex.core.domain.segmentation.stats.StatsRecorder
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallResult
import com.drabenex.caldedex.core.infrastructure.api.interceptors.InterceptorEntry
import com.drabenex.caldedex.core.infrastructure.api.interceptors.Interceptors
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.mediation.applovin.internal.MaxBannerLoadCallback
import com.drabenex.caldedex.mediation.applovin.internal.MaxBannerLoader
import com.drabenex.caldedex.mediation.applovin.internal.MaxInterstitialLoadCallback
import com.drabenex.caldedex.mediation.applovin.internal.MaxInterstitialLoader
import com.drabenex.caldedex.mediation.applovin.internal.MaxRewardedLoadCallback
import com.drabenex.caldedex.mediation.applovin.internal.MaxRewardedLoader
import com.ogury.ad.internal.g4
import com.ogury.ad.internal.h
import com.ogury.ad.internal.j4
import com.ogury.ad.internal.s6
import com.ogury.ad.internal.z7
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector
import org.json.JSONArray

/**
 * Single-argument function bound to [delegate] whose behaviour is selected by [id].
 */
class FunctionDispatcher(
    val delegate: Any,
    val id: Int,
) : (Any?) -> Any? {

    /**
     * The suppression covers the cast to Map<String, String> in branch 12, which the runtime can
     * only check as a plain Map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (id) {
        // The receiver is passed explicitly as the first argument, the same pattern used by
        // branches 13 to 19.
        0 -> StatsRecorder.record(delegate as StatsRecorder, input as Long)

        // Branches 1 to 3 share one shape and differ only in the loader type and the callback
        // class built from it.
        1 -> {
            // The continuation is not resumed here; it is captured by the callback, which receives
            // both the loader and the continuation.
            val continuation = input as SafeContinuation<*>
            val loader = delegate as MaxRewardedLoader
            // The callback goes to the loader's own scheduler rather than being run inline, so
            // when it executes depends on that scheduler; this branch returns Unit straight away.
            loader.scheduler.post(MaxRewardedLoadCallback(loader, continuation))
            Unit
        }
        2 -> {
            val continuation = input as SafeContinuation<*>
            val loader = delegate as MaxBannerLoader
            loader.scheduler.post(MaxBannerLoadCallback(loader, continuation))
            Unit
        }
        3 -> {
            val continuation = input as SafeContinuation<*>
            val loader = delegate as MaxInterstitialLoader
            loader.scheduler.post(MaxInterstitialLoadCallback(loader, continuation))
            Unit
        }

        4 -> TypeReference.a(delegate as TypeReference, input as KTypeProjection)

        // Branch 5 never reads the receiver; it only sets the builder's b, replacing whatever it
        // held with an empty list.
        5 -> {
            val builder = input as ClassSerialDescriptorBuilder
            builder.b = emptyList()
            Unit
        }
        6 -> {
            val builder = input as ClassSerialDescriptorBuilder
            // The value returned here is not used.
            BuiltinSerializersKt.e(String.Companion)
            // Elements are added in a fixed order, "type" first and "value" second.
            ClassSerialDescriptorBuilder.a(builder, "type", StringSerializer.b)
            val serializer = delegate as PolymorphicSerializer<*>
            // The value element's name embeds the receiver's simple name: for a class Foo it
            // becomes "kotlinx.serialization.Polymorphic<Foo>"; a class without a simple name
            // yields "Polymorphic<null>" by string concatenation.
            ClassSerialDescriptorBuilder.a(
                builder, "value",
                SerialDescriptorsKt.d(
                    "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">",
                    SerialKind.CONTEXTUAL, emptyArray<SerialDescriptor>()
                )
            )
            // This assignment runs only after both elements have been added.
            builder.b = serializer.b
            Unit
        }
        7 -> {
            // The index must be in range for both f and g; an out-of-range value throws instead of
            // returning a string.
            val index = input as Int
            val descriptor = delegate as SerialDescriptorImpl
            // For example, if f[1] is "age" and g[1] has serialName "kotlin.Int", the result is
            // "age: kotlin.Int".
            descriptor.f[index] + ": " + descriptor.g[index].serialName
        }
        8 -> {
            val builder = input as ClassSerialDescriptorBuilder
            builder.b = (delegate as ObjectSerializer<*>).b
            Unit
        }
        9 -> {
            val index = input as Int
            val descriptor = delegate as PluginGeneratedSerialDescriptor
            // Same format as branch 7, but the element descriptor comes from getElementDescriptor
            // rather than an array.
            descriptor.e[index] + ": " + descriptor.getElementDescriptor(index).serialName
        }
        10 -> {
            val builder = input as ClassSerialDescriptorBuilder
            val serializer = delegate as TripleSerializer<*, *, *>
            // The three elements are added in order first, second, third, each reusing the
            // descriptor of the matching component serializer.
            ClassSerialDescriptorBuilder.a(builder, "first", serializer.a.descriptor)
            ClassSerialDescriptorBuilder.a(builder, "second", serializer.b.descriptor)
            ClassSerialDescriptorBuilder.a(builder, "third", serializer.c.descriptor)
            Unit
        }
        11 -> SerializersModuleCollector.DefaultImpls.a(delegate as KSerializer<*>, input as List<*>)

        // The receiver's whole properties map is replaced by the input; the cast is unchecked, so
        // non-String entries pass here and fail only when read.
        12 -> {
            (delegate as NetworkServiceFactory).properties = input as Map<String, String>
            Unit
        }

        13 -> AdRepository.onWaterfallResult(delegate as AdRepository, input as WaterfallResult)
        14 -> AdCacheLookup.lookup(delegate as AdCacheType, input as String)
        15 -> WaterfallResults.onContinuation(delegate as WaterfallResults, input as SafeContinuation<*>)
        16 -> ImpressionTrackingHelper.track(delegate as ImpressionTrackingHelper, input as BannerImpressionListener)

        // Unlike most branches, the receiver here is a KClass.
        17 -> Interceptors.matchesType(delegate as KClass<*>, input as InterceptorEntry)
        18 -> g4.a(delegate as g4, input as JSONArray)
        19 -> j4.a(delegate as j4, input as h)
        else -> s6.a(delegate as s6, input as z7.e)
    }
}
