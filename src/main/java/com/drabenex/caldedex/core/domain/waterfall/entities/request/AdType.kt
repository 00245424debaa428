/*
 * Ad formats; value is the constant's name, e.g. "APP_OPEN".
 */
package com.drabenex.caldedex.core.domain.waterfall.entities.request

enum class AdType {
    BANNER,
    INTERSTITIAL,
    APP_OPEN,
    REWARDED,
    ;

    val value: String get() = name
}
