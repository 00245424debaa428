package com.drabenex.caldedex.core.domain.banner

/**
 * How much of a banner must be on screen to count as visible.
 */
sealed class VisibleArea {
    /** At least this many pixels. */
    data class Fixed(val pixels: Long) : VisibleArea()
}
