/*
 * Converts between core and SDK types: dp to pixels, impression data to the core's impression
 * info, and the core banner size to the SDK's banner size.
 */
package com.drabenex.caldedex.mediation.velvato.utils

import android.content.res.Resources
import android.util.TypedValue
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.fyber.fairbid.ads.ImpressionData

/**
 * Uses system display metrics and truncates, e.g. 50 dp at density 2.625 gives 131.25, so 131.
 */
fun Int.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

fun ImpressionData.toAdapterImpressionInfo(): AdapterImpressionInfo =
    AdapterImpressionInfo(
        getNetPayoutCents().toFloat(),
        demandSource?.let { mapOf("reported_sub_network" to it) } ?: emptyMap(),
    )


fun BannerSize.toVelvaToBannerSize(): com.fyber.fairbid.ads.banner.BannerSize =
    when (this) {
        // Only Mrec maps to MREC, and every other size falls through to SMART.
        BannerSize.Mrec -> com.fyber.fairbid.ads.banner.BannerSize.MREC
        else -> com.fyber.fairbid.ads.banner.BannerSize.SMART
    }
