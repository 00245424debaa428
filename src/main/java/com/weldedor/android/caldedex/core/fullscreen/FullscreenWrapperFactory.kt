package com.weldedor.android.caldedex.core.fullscreen

/**
 * Builds the wrapper of a placement for one ad format.
 */
interface FullscreenWrapperFactory<T> {
    fun create(placementId: String, autoLoadingFullscreenListener: AutoLoadingFullscreenListener): FullscreenWrapper<T>
}
