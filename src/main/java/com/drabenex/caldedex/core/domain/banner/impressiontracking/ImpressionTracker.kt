package com.drabenex.caldedex.core.domain.banner.impressiontracking

/**
 * Decides when a loaded banner made its impression. start begins watching; stop ends it when the
 * network reported the impression; finish ends it when the banner goes away.
 */
internal interface ImpressionTracker {
    fun start(callback: (BannerImpressionListener) -> Unit)

    fun stop() = Unit

    fun finish()
}
