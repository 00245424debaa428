package com.drabenex.caldedex.core.domain.fullscreen.listeners

import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

/**
 * Receives the outcome of an adapter's load.
 */
interface LoadableListener {
    fun onLoaded(loadInfo: AdapterLoadInfo)

    fun onFailedToLoad(error: AdapterLoadError)

    /** A load that only tells the creative id. */
    fun onLoaded(creativeId: String? = null) = onLoaded(AdapterLoadInfo(creativeId = creativeId))
}
