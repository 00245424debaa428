/*
 * Wraps a MaxBannerLoader in a data class that holds only that loader.
 */
package com.drabenex.caldedex.mediation.applovin.internal

internal data class BannerParams(val banner: MaxBannerLoader)
