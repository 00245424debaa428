package com.drabenex.caldedex.core.domain.banner

/**
 * Time a banner has been in one viewability state, counted in steps up to the threshold (ms).
 */
class ImpressionProgress(val threshold: Long, val step: Long) {
    var progress: Long = 0
}
