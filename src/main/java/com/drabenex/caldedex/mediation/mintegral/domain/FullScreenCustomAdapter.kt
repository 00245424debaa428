/*
 * Declares what a Mintegral full-screen adapter offers: loading with an activity and
 * MintegralLoadParams, a nullable load listener set separately, a readiness check, showing with a
 * nullable show listener, and destroy.
 */
package com.drabenex.caldedex.mediation.mintegral.domain

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.rewarded.RewardListener
import com.drabenex.caldedex.mediation.mintegral.MintegralLoadParams

interface FullScreenCustomAdapter {
    fun load(
        activity: Activity,
        loadParams: MintegralLoadParams
    )

    fun setLoadListener(listener: LoadableListener?)
    fun isReady(): Boolean
    fun setShowListener(showListener: AdapterShowListener?)
    fun show()

    fun destroy()

    /**
     * Empty default body, so the interstitial adapters may skip it.
     */
    fun setRewardedListener(value: RewardListener?) {}
}
