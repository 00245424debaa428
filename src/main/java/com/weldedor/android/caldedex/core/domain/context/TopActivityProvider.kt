package com.weldedor.android.caldedex.core.domain.context

import android.app.Activity

/**
 * This provider returns the top activity tracked by [TopActivitiesLifecycleCallbacks].
 */
internal class TopActivityProvider : ActivityProvider {

    /**
     * Null when nothing is tracked or every tracked activity has been collected.
     */
    override fun provide(): Activity? {
        return TopActivitiesLifecycleCallbacks.getTopActivity()
    }
}
