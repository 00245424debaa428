package com.drabenex.caldedex.core.domain.banner

/**
 * Banner formats, in dp.
 */
enum class BannerSize(val width: Int, val height: Int) {
    Phone(320, 50),
    Tablet(728, 90),
    Mrec(300, 250),
}
