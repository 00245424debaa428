package com.drabenex.caldedex.core.domain.mediation.adapters

import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener

/**
 * Something that loads an ad and reports the outcome to its [loadListener].
 */
interface Loadable {
    var loadListener: LoadableListener?

    fun load()

    fun destroy()
}
