package com.drabenex.caldedex.core.domain.banner

/**
 * A viewable that can tell what covers it.
 */
interface ObstructableViewable : Viewable {
    val obstructingViewInfo: String?
}
