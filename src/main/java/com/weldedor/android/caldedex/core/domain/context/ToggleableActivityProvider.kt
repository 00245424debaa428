/*
 * Picks the activity handed to callers from two sources, checking runtime toggles on every call.
 * When useTopActivity is on and a tracked top activity exists, that activity is returned.
 * Otherwise a warning is logged and the fixed default activity is used.
 */
package com.weldedor.android.caldedex.core.domain.context

import android.app.Activity

import com.drabenex.caldedex.core.utils.CaldeDexToggles
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

/**
 * Returns the top activity when the toggle allows it, otherwise falls back to the default provider.
 */
internal class ToggleableActivityProvider(
    private var defaultActivityProvider: DefaultActivityProvider?,
    private val topActivityProvider: TopActivityProvider,
) : ActivityProvider {

    override fun provide(): Activity? {
        if (CaldeDexToggles.useTopActivity) {
            topActivityProvider.provide()?.let {
                if (CaldeDexToggles.contextDisableDefaultProvider) {
                    // Permanent for this instance: after one hit with this toggle on, every later
                    // miss returns null.
                    defaultActivityProvider = null
                }
                CaldeDexLogger.debug(Category.ContextProvider) { describeActivity(it) }
                return it
            }
            CaldeDexLogger.warning(Category.ContextProvider) { topProviderNullMessage() }
        }
        // Also reached when useTopActivity is off.
        return defaultActivityProvider?.provide()
    }

    companion object {
        private fun topProviderNullMessage() = "TopActivityProvider returned null"
        private fun describeActivity(activity: Activity) = "Returning context: ${activity.javaClass.name}"
    }
}
