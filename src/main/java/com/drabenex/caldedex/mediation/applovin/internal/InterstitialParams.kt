/*
 * Wraps a MaxInterstitialLoader in a data class that holds only that loader.
 */
package com.drabenex.caldedex.mediation.applovin.internal

internal data class InterstitialParams(val interstitial: MaxInterstitialLoader)
