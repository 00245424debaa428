package com.drabenex.caldedex.core.domain.banner

/** A waterfall's banner refresh; Waterfall calls it AutoRefresh. */
sealed class BannerAutorefresh {
    data class Enabled(val millis: Long, val nextPhaseDelay: Long) : BannerAutorefresh()

    object Disabled : BannerAutorefresh()
}

typealias AutoRefresh = BannerAutorefresh
