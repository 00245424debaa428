/*
 * Receives interaction callbacks from a shown Pangle interstitial. Each callback logs with the
 * render's logPrefix and then forwards to the render's showListener, which is read when the
 * callback fires. Events that arrive while showListener is null are only logged.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.utils.c2sCategory

internal class PangleInterstitialC2SRenderInteractionListener(
    private val render: PangleInterstitialC2SRender
) : PAGInterstitialAdInteractionListener {

    override fun onAdClicked() {
        CaldeDexLogger.debug(Category.c2sCategory) { clickedMessage(render) }
        render.showListener?.onClicked()
    }

    override fun onAdDismissed() {
        CaldeDexLogger.debug(Category.c2sCategory) { dismissedMessage(render) }
        render.showListener?.onDismissed()
    }

    override fun onAdShowed() {
        CaldeDexLogger.debug(Category.c2sCategory) { shownMessage(render) }
        render.showListener?.onShowed()
    }

    companion object {
        /**
         * Each message is the render's logPrefix followed by the event name, for example
         * "Interstitial: onAdDismissed".
         */
        private fun dismissedMessage(render: PangleInterstitialC2SRender) = "${render.logPrefix}: onAdDismissed"

        private fun shownMessage(render: PangleInterstitialC2SRender) = "${render.logPrefix}: onAdShowed"

        private fun clickedMessage(render: PangleInterstitialC2SRender) = "${render.logPrefix}: onAdClicked"
    }
}
