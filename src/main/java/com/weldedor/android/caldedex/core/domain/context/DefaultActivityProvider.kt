/*
 * ActivityProvider that always returns the activity passed to its constructor.
 */
package com.weldedor.android.caldedex.core.domain.context

import android.app.Activity

internal class DefaultActivityProvider(private val activity: Activity) : ActivityProvider {
    override fun provide(): Activity {
        return activity
    }
}
