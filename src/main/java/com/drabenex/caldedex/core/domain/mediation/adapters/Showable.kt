package com.drabenex.caldedex.core.domain.mediation.adapters

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener

/**
 * A loaded fullscreen ad that can be shown; show events go to [showListener].
 */
interface Showable {
    var showListener: AdapterShowListener?

    fun isReady(): Boolean

    fun show(activity: Activity)
}
