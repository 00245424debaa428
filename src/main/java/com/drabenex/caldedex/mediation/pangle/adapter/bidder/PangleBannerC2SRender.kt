/*
 * Shows a Pangle banner ad that has already won a bid. The caller must assign bannerAd before
 * calling load or destroy. load reports the win at the bid price, notifies the load listener,
 * attaches the interaction listener and exposes the SDK's banner view.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder

import android.view.View
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener

internal class PangleBannerC2SRender : BannerAdapter {

    /**
     * This is lateinit, so load or destroy throws UninitializedPropertyAccessException if it has
     * not been set.
     */
    lateinit var bannerAd: PAGBannerAd

    override var view: View? = null

    override var showListener: AdapterShowListener? = null

    override var networkImpressionAware: Boolean = false

    override var loadListener: LoadableListener? = null

    override fun load() {
        // Report the C2S win at the bid price before rendering
        bannerAd.win(bannerAd.mediaExtraInfo["price"] as? Double?)
        loadListener?.onLoaded()
        // The interaction listener forwards clicks and dismissals to showListener, which is read
        // at callback time.
        bannerAd.adInteractionListener = PangleBannerC2SRenderInteractionListener(this@PangleBannerC2SRender)
        view = bannerAd.bannerView
    }

    override fun destroy() {
        bannerAd.destroy()
    }
}
