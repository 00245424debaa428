/*
 * Abstraction that supplies the current activity, or null when none.
 */
package com.weldedor.android.caldedex.core.domain.context

import android.app.Activity

internal fun interface ActivityProvider {
    fun provide(): Activity?
}
