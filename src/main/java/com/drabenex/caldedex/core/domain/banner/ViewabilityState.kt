package com.drabenex.caldedex.core.domain.banner

enum class ViewabilityState {
    /** Not attached to a window or not shown. */
    Undefined,
    Visible,
    /** Shown, but less than the minimum area is on screen. */
    Obstructed,
}
