package com.drabenex.caldedex.core.domain.banner.impressiontracking

/**
 * Outcome a tracker reports for a banner: Hidden is a recorded impression; Visible.Partial a
 * banner left obstructed past the view error threshold (no impression); Visible.Full a shown
 * banner whose network never reported one; Visible.Interrupted a banner removed before the
 * impression.
 */
sealed class BannerImpressionListener {
    object Hidden : BannerImpressionListener()

    sealed class Visible : BannerImpressionListener() {
        object Partial : Visible()
        object Full : Visible()
        object Interrupted : Visible()
    }
}
