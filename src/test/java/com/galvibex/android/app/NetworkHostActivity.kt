package com.galvibex.android.app

import android.os.Bundle
import com.galvibex.android.app.ui.activity.base.NetworkActivity
import org.robolectric.shadows.ShadowChoreographer

/**
 * A bare NetworkActivity for the tests: injected like every screen, with a layout of plain views
 * (Home's layout needs the tab bar, which is not in the build yet).
 */
class NetworkHostActivity : NetworkActivity() {
    override fun getLayoutId() = R.layout.activity_unsupported_version

    /**
     * Frames run only as a test moves the clock (idleFor): Home's Play tab animates without end, and an
     * unpaused choreographer runs frame after frame whenever the main looper idles (in setup() too).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ShadowChoreographer.setPaused(true)
        super.onCreate(savedInstanceState)
    }
}
