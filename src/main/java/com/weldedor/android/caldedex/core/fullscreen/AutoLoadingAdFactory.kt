package com.weldedor.android.caldedex.core.fullscreen

import com.weldedor.android.caldedex.core.domain.context.NotifiedEcpmService

/**
 * Builds the auto-loading ad of a placement for one ad format.
 */
class AutoLoadingAdFactory<T>(
    private val wrapperFactory: FullscreenWrapperFactory<T>,
    private val notifiedEcpmService: NotifiedEcpmService,
) {
    fun create(placementId: String): AutoLoadingFullscreen<T> =
        AutoLoadingFullscreen(placementId, wrapperFactory, notifiedEcpmService)
}
