/*
 * Holds the format strings that the impression listener compares against
 * LevelPlayImpressionData.adFormat.
 */
package com.drabenex.caldedex.mediation.levelplay

internal object LevelPlayAdFormat {
    const val banner = "banner"
    const val interstitial = "interstitial"
    const val rewarded = "rewarded_video"
}
