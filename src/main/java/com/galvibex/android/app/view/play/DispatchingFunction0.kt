/*
 * Packs many unrelated zero-argument callbacks into one function type. Each instance captures an
 * integer selector and two untyped arguments, and invoke switches on the selector, casts both
 * arguments to the types that branch expects, then calls or computes the result. Most branches
 * forward straight to a member of another type. A few build their result inline: showing a bottom
 * sheet, composing a key message, building an enum descriptor and mapping alternative JSON names
 * to element indices. Callers must pair each selector with arguments of exactly the expected
 * types, because a mismatch surfaces only as a ClassCastException when the function runs.
 */
package com.galvibex.android.app.view.play

import androidx.fragment.app.FragmentManager
import com.applovin.sdk.AppLovinSdk
import com.drabenex.caldedex.core.api.Banner
import com.drabenex.caldedex.core.api.entities.HttpError
import com.drabenex.caldedex.core.domain.adprovider.adrepository.g
import com.drabenex.caldedex.core.domain.adprovider.adrepository.l_2
import com.drabenex.caldedex.core.domain.adprovider.adrepository.s
import com.drabenex.caldedex.core.domain.adprovider.f
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.caldedex.core.domain.mediation.MediationAdapterConfiguration
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.tracking.m
import com.drabenex.caldedex.core.domain.waterfall.actions.B
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.domain.waterfall.entities.result.h
import com.drabenex.caldedex.core.domain.waterfall.entities.result.i_2
import com.drabenex.caldedex.core.domain.waterfall.entities.result.j
import com.drabenex.caldedex.core.domain.waterfall.entities.result.p_2
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.DrawBottomSheetFragment
import com.weldedor.android.caldedex.core.api.BannerAds
import com.weldedor.android.caldedex.core.banner.BannerAd
import com.weldedor.android.caldedex.core.banner.BannerEventNotifier
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.ViewerEventUI
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.adapter.ViewerEventView
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity
import com.weldedor.android.caldedex.core.debuggingsuite.main.presentation.ForcedABTestUI
import com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus.HeliumAdaptersNetworkStatusProvider
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.e
import unnamed.ComposeNodeHelper

/**
 * Runs one of several deferred actions, picked by [selector], with the two captured arguments.
 */
class DispatchingFunction0(
    val selector: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * Any selector not matched by 0 through 28, negatives included, falls to the else branch, so
     * an out-of-range selector runs the last action rather than failing; the result is typed Any?
     * so one class can serve callbacks with different return types.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> showBuyItemDialog(
            first as ShopItem,
            second as HomeActivity,
        )
        // This branch, like 2 to 10 and 16 to 28, only casts and forwards, so its result is
        // whatever the called member returns.
        1 -> BannerAds.a(
            first as String,
            second as Banner.Size,
        )
        2 -> BannerAd.a(
            first as j,
            second as BannerAd,
        )
        3 -> BannerAd.b(
            first as BannerAd,
            second as com.drabenex.caldedex.core.domain.banner.impressiontracking.j.a_2,
        )
        4 -> BannerEventNotifier.a(
            first as BannerEventNotifier,
            second as String,
        )
        5 -> ViewerEventView.a(
            first as ViewerEventView,
            second as ViewerEventUI,
        )
        6 -> LoomitDebuggingSuiteActivity.a(
            first as LoomitDebuggingSuiteActivity,
            second as ForcedABTestUI,
        )
        7 -> HeliumAdaptersNetworkStatusProvider.a(
            first as String,
            second as ClassNotFoundException,
        )
        8 -> com.drabenex.caldedex.core.domain.mediation.c.a(
            first as MediationAdapterConfiguration,
            second as com.drabenex.caldedex.core.domain.mediation.c,
        )
        9 -> InterstitialAdapter.a(
            first as InterstitialAdapter,
            second as () -> Unit,
        )
        10 -> com.drabenex.caldedex.core.domain.segmentation.purchases.repository.api.b.a(
            first as com.drabenex.caldedex.core.domain.segmentation.purchases.repository.b,
            second as Exception,
        )
        11 -> {
            // The manager is cast as nullable, so a null first argument turns this branch into a
            // no-op that still returns Unit.
            val manager: FragmentManager? = first as FragmentManager?
            if (manager != null) {
                // The draw from the second argument goes to the fragment's factory, and the
                // fragment's own tag is reused as the transaction tag.
                val fragment: DrawBottomSheetFragment = DrawBottomSheetFragment.newInstance(second as Draw)
                fragment.show(manager, fragment.tag)
            }
            Unit
        }
        // Starts a builder holding the SDK's configured key, then passes it, field a of the second
        // argument and a closing phrase to appendMessage, whose return value becomes this branch's
        // result.
        12 -> ComposeNodeHelper.appendMessage(
            StringBuilder("Sdk was initialized with key: ").append(
                (first as AppLovinSdk).sdkKey,
            ).append(
                " so current key: ",
            ),
            (second as com.drabenex.caldedex.mediation.applovin.a_2).a,
            " will not be used.",
        )
        // The descriptor is named by the second argument and sized by the serializer's constant
        // count; after construction each constant's name is added in declaration order with the
        // optional flag false, so three constants yield three elements.
        13 -> EnumDescriptor(
            second as String,
            (first as EnumSerializer<*>).values.size,
        ).also { it: EnumDescriptor ->
            first.values.forEach { name: Enum<*> ->
                it.addElement(name.name, false)
            }
        }
        // Maps every alternative JSON name declared on the descriptor's elements to that element's
        // index, and rejects any name claimed twice.
        14 -> mutableMapOf<String, Int>().let { result: MutableMap<String, Int> ->
            (second as Json).configuration
            val descriptor: SerialDescriptor = first as SerialDescriptor

            e(
                descriptor,
                second,
            )

            val elementsCount: Int = descriptor.elementsCount

            // Elements are scanned in index order, so a clash is reported at the later index and
            // names the earlier element as the first owner.
            for (i in 0 until elementsCount) {
                val annotations: List<JsonNames> = descriptor.getElementAnnotations(
                    i,
                ).filterIsInstance<JsonNames>()

                // singleOrNull yields null when an element has no JsonNames annotation or has more
                // than one, so such elements contribute no names.
                val names: JsonNames? = annotations.singleOrNull()

                // The kind word only changes the error text, reading enum value for enum
                // descriptors and property otherwise.
                names?.names?.forEach { name: String ->
                    val kind: String = if (descriptor.kind == SerialKind.ENUM) {
                        "enum value"
                    } else {
                        "property"
                    }
                    // A repeated name throws whether it repeats within one element or across
                    // elements; for example, element 2 reusing a name already mapped to element 0
                    // reports both element names and the descriptor.
                    if (result.containsKey(name)) {
                        throw JsonException(
                            buildString {
                                append("The suggested name '")
                                append(name)
                                append("' for ")
                                append(kind)
                                append(" ")
                                append(
                                    descriptor.getElementName(
                                        i,
                                    ),
                                )
                                append(
                                    " is already one of the names for ",
                                )
                                append(
                                    kind,
                                )
                                append(" ")
                                append(
                                    descriptor.getElementName(
                                        result.getValue(
                                            name,
                                        ),
                                    ),
                                )
                                append(" in ")
                                append(
                                    descriptor,
                                )
                            },
                        )
                    }
                    // Storing the index lets a later clash look up the element that claimed the
                    // name first.
                    result[name] = i
                }
            }

            // With no alternative names declared, the mutable map is swapped for emptyMap, so the
            // caller gets the library's empty map rather than this fresh instance.
            result.ifEmpty {
                emptyMap()
            }
        }
        // Joins the throwable's message and the raw consent string into one text; a throwable with
        // no message prints as null through the string template.
        15 -> "Error decoding TCF consent with error ${(first as Throwable).message} and consent ${second as String}"
        16 -> com.drabenex.caldedex.core.domain.tracking.batch.c.a(
            first as m,
            second as com.drabenex.caldedex.core.domain.tracking.batch.a_2,
        )
        17 -> com.drabenex.caldedex.core.domain.tracking.batch.c.a.a(
            first as com.drabenex.caldedex.core.domain.tracking.batch.e,
            second as HttpError,
        )
        18 -> com.drabenex.caldedex.core.domain.b.a(
            first as (Throwable) -> Unit,
            second as Throwable,
        )
        19 -> com.drabenex.caldedex.core.domain.adprovider.a_2.a(
            first as com.drabenex.caldedex.core.domain.adprovider.a_2,
            second as com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.c,
        )
        20 -> f.a(
            first as f,
            second as com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.c,
        )
        21 -> f.a.a(
            first as f,
            second as String,
        )
        22 -> com.drabenex.caldedex.core.domain.adprovider.adrepository.c.a(
            first as com.drabenex.caldedex.core.domain.adprovider.adrepository.c,
            second as com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.f,
        )
        23 -> g.a(
            first as List<com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.f>,
            second as g,
        )
        24 -> g.b(
            first as ArrayList<() -> List<com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.f>>,
            second as g,
        )
        25 -> l_2.a(
            first as AdType,
            second as Ref.ObjectRef<*>,
        )
        26 -> s.a(
            first as String,
            second as p_2,
        )
        27 -> i_2.c.a_2.a(
            first as h,
            second as Float,
        )
        28 -> com.drabenex.caldedex.core.domain.waterfall.entities.result.k.b(
            first as i_2.c,
            second as AdapterImpressionInfo,
        )
        else -> com.drabenex.caldedex.core.domain.adprovider.waterfall.m.a(
            first as com.drabenex.caldedex.core.domain.adprovider.waterfall.m,
            second as B,
        )
    }
}
