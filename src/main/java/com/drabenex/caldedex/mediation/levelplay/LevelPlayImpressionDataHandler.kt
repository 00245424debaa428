/*
 * Routes LevelPlay impression callbacks to banner adapters. register adds a global listener that
 * only logs interstitial and rewarded impressions. It sends other formats to bannerHandlers, which
 * the init block seeds with the banner format. The banner handler takes the adapter registered for
 * the impression's auction id out of LevelPlayBannerHandler.adapterRegistry and forwards an
 * AdapterImpressionInfo to that adapter's showListener.
 */
package com.drabenex.caldedex.mediation.levelplay

import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.levelplay.banner.LevelPlayBannerHandler
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener

internal object LevelPlayImpressionDataHandler {
    /**
     * Keyed by the adFormat string; the map is public and mutable, so more formats can be added,
     * but interstitial and rewarded never reach it.
     */
    val bannerHandlers = mutableMapOf<String, (LevelPlayImpressionData) -> Unit>()

    init {
        bannerHandlers[LevelPlayAdFormat.banner] = ::notifyBannerImpression
    }

    fun register() {
        LevelPlay.addImpressionDataListener(object : LevelPlayImpressionDataListener {
            override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
                // The fullscreen branch is matched before the map lookup, so a handler stored
                // under either fullscreen key would never run.
                when (impressionData.adFormat) {
                    LevelPlayAdFormat.interstitial,
                    LevelPlayAdFormat.rewarded -> {
                        CaldeDexLogger.debug(Category.levelPlayCategory) {
                            "Impression data for fullscreen ads is not handled here"
                        }
                    }

                    else -> {
                        // An unknown format is not dropped silently; it logs a warning.
                        val handler = bannerHandlers[impressionData.adFormat]
                        if (handler != null) {
                            handler(impressionData)
                        } else {
                            CaldeDexLogger.warning(Category.levelPlayCategory) {
                                "No impression handler for ad format: ${impressionData.adFormat}"
                            }
                        }
                    }
                }
            }
        })
    }

    private fun notifyBannerImpression(impressionData: LevelPlayImpressionData) {
        // remove() delivers each auction's impression at most once: a second impression with the
        // same auctionId finds no entry and does nothing, and so does a reference that get()
        // resolves to null.
        LevelPlayBannerHandler.adapterRegistry
            .remove(impressionData.auctionId)?.get()
            ?.run {
                CaldeDexLogger.info(Category.levelPlayCategory) { "onImpressionSuccess: $impressionData" }
                showListener?.onNetworkImpression(impressionData.toAdapterImpressionInfo())
            }
    }
}
