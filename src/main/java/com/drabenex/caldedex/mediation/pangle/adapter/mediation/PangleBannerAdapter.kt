/*
 * Loads and holds one banner for a placement and size. load sends a sized request. On success it
 * exposes the SDK's banner view through view, keeps the ad for later destruction, notifies
 * loadListener, and attaches an interaction listener that forwards clicks and dismissals to
 * showListener. destroy releases the ad if one arrived and clears view. Load failures reach
 * loadListener as RequestFailed errors.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.mediation

import android.view.View
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.entities.PangleLoadParams
import com.drabenex.caldedex.mediation.pangle.utils.category

internal class PangleBannerAdapter(
    private val pangleLoadParams: PangleLoadParams,
    private val bannerSize: BannerSize
) : BannerAdapter {
    override var loadListener: LoadableListener? = null
    override var view: View? = null
    override var showListener: AdapterShowListener? = null
    override var networkImpressionAware = false

    /**
     * This is assigned only in onAdLoaded, so it stays uninitialized while a load is pending or
     * after one fails.
     */
    private lateinit var bannerAd: PAGBannerAd

    override fun destroy() {
        CaldeDexLogger.debug(Category.category) {
            "#${hashCode()} destroy"
        }

        // This check covers destroy before a load succeeds, where reading the lateinit field would
        // throw UninitializedPropertyAccessException.
        if (::bannerAd.isInitialized) {
            bannerAd.destroy()
        }
        view = null
    }

    override fun load() {
        CaldeDexLogger.debug(Category.category) {
            "#${hashCode()} BaseBannerAdapter load"
        }

        val request = PAGBannerRequest(PAGBannerSize(bannerSize.width, bannerSize.height))
        // The placement id comes from pangleLoadParams, and the requested size is copied straight
        // from bannerSize's width and height.
        PAGBannerAd.loadAd(pangleLoadParams.placementId, request, object : PAGBannerAdLoadListener {
            override fun onError(code: Int, message: String?) {
                CaldeDexLogger.warning(Category.category) {
                    "Banner: load fail Code: $code Message: $message"
                }
                // Code and message are forwarded with a null cause, so the caller sees the SDK's
                // values unchanged.
                loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(code, null, message))
            }

            override fun onAdLoaded(ad: PAGBannerAd) {
                CaldeDexLogger.info(Category.category) { "Banner: onAdLoaded" }

                // view and bannerAd are set before onLoaded, so code reacting to that callback can
                // already read view.
                view = ad.bannerView
                bannerAd = ad
                loadListener?.onLoaded()
                // The interaction listener is attached after the load is reported. showListener is
                // read only when a callback fires, so it may be set after loading.
                ad.setAdInteractionListener(object : PAGBannerAdInteractionListener {
                    // Impressions are only logged, and showListener is not told of them.
                    override fun onAdShowed() {
                        CaldeDexLogger.debug(Category.category) {
                            "Banner: onAdShowed"
                        }
                    }

                    override fun onAdClicked() {
                        CaldeDexLogger.debug(Category.category) {
                            "Banner: onAdClicked"
                        }
                        showListener?.onClicked()
                    }

                    override fun onAdDismissed() {
                        CaldeDexLogger.debug(Category.category) {
                            "Banner: onAdDismissed"
                        }
                        showListener?.onDismissed()
                    }
                })
            }
        })
    }
}
