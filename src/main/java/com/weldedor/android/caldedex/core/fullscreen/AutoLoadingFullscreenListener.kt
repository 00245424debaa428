package com.weldedor.android.caldedex.core.fullscreen

import com.drabenex.caldedex.core.api.entities.LoadResult

/**
 * What the auto-loading needs to hear from a wrapper's ad.
 */
interface AutoLoadingFullscreenListener {
    fun onLoaded(loadResult: LoadResult)

    fun onFailedToLoad()

    fun onFailedToShow()

    fun onDismissed()
}
