package com.weldedor.android.caldedex.core.fullscreen

import android.app.Activity

/**
 * A placement's fullscreen ad of the core with its callbacks wired to the public listeners.
 */
interface FullscreenWrapper<T> {
    val ad: T

    fun show(activity: Activity, adSpace: String?)

    fun destroy()

    fun isReady(): Boolean

    fun load()
}
