package com.drabenex.caldedex.core.domain.mediation.adapters

import android.app.Activity

/**
 * An ad that can be shown for a named ad space.
 */
interface ShowableFromAdSpace {
    fun onShowed(activity: Activity, adSpace: String)
}
