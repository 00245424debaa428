package com.drabenex.caldedex.core.domain.mediation.adapters

/**
 * A network's interstitial ad.
 */
abstract class InterstitialAdapter : FullscreenAdapter()
