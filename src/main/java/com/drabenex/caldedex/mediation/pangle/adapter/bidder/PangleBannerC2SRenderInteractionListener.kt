/*
 * Receives interaction callbacks from a rendered Pangle banner. It logs each one and passes clicks
 * and dismissals on to the owning render's showListener. Because showListener is read when each
 * callback fires, a listener attached after rendering still gets later events.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.utils.c2sCategory

internal class PangleBannerC2SRenderInteractionListener(
    private val render: PangleBannerC2SRender
) : PAGBannerAdInteractionListener {

    /**
     * This callback only logs, and showListener is not notified of the show.
     */
    override fun onAdShowed() {
        CaldeDexLogger.debug(Category.c2sCategory) { shownMessage(render) }
    }

    override fun onAdClicked() {
        CaldeDexLogger.debug(Category.c2sCategory) { clickedMessage(render) }
        // The call is null-safe, so a click that arrives before a showListener is set is logged
        // and then dropped.
        render.showListener?.onClicked()
    }

    override fun onAdDismissed() {
        CaldeDexLogger.debug(Category.c2sCategory) { dismissedMessage(render) }
        render.showListener?.onDismissed()
    }

    /**
     * These builders return fixed log text for the banner events.
     */
    companion object {
        private fun dismissedMessage(render: PangleBannerC2SRender) =
            "Banner: onAdDismissed"

        private fun shownMessage(render: PangleBannerC2SRender) =
            "Banner: onAdShowed"

        private fun clickedMessage(render: PangleBannerC2SRender) =
            "Banner: onAdClicked"
    }
}
