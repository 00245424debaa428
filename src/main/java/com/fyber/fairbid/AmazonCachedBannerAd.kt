/*
 * Wraps a cached banner view and its price; show() wraps the view with its size, reports the
 * outcome through the supplied display's event stream and hands that same display back.
 */
package com.fyber.fairbid

import com.amazon.device.ads.DTBAdView
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.utils.ScreenUtils

/**
 * Implementation of [CachedBannerAd] for cached Amazon banner ads
 */
class AmazonCachedBannerAd(
    val price: Double,
    val bannerView: DTBAdView?,
    val width: Int,
    val height: Int,
    val screenUtils: ScreenUtils,
    private val adDisplay: AdDisplay
) : CachedBannerAd {

    /**
     * Computed on first access and reused afterwards; for example, a raw price of 2500 scales to
     * 2.5.
     */
    private val priceLazy = lazy { price / 1000 }

    override fun rawPrice(): Double = price

    override val isAvailable: Boolean
        get() = bannerView != null

    override fun show(): AdDisplay {
        Logger.debug("AmazonCachedBannerAd - show() called")
        val bannerView = bannerView
        if (bannerView != null) {
            val displayedAd = AmazonBannerWrapper(
                bannerView,
                width,
                height,
                screenUtils,
            )
            adDisplay.displayEventStream.sendEvent(DisplayResult(displayedAd))
        } else {
            // A missing view is still reported as a display event carrying an internal error,
            // rather than thrown.
            adDisplay.displayEventStream.sendEvent(
                DisplayResult(
                    DisplayResult.Error(
                        DisplayResult.ErrorType.INTERNAL_ERROR,
                        "There's no banner to be shown",
                        RequestFailure.INTERNAL,
                    )
                )
            )
        }
        // The caller gets the display object whether the event was a success or an error, and
        // observes the result through it.
        return adDisplay
    }

    override fun scaledPrice(): Double = priceLazy.value
}
