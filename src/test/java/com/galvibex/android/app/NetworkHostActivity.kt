package com.galvibex.android.app

import android.os.Bundle
import android.provider.Settings
import com.galvibex.android.app.ui.activity.base.NetworkActivity

/**
 * A bare NetworkActivity for the tests: injected like every screen, with a layout of plain views
 * (Home's layout needs the tab bar, which is not in the build yet).
 */
class NetworkHostActivity : NetworkActivity() {
    override fun getLayoutId() = R.layout.activity_unsupported_version

    /**
     * Animations are off, as a device's developer option turns them off: Home's Play tab animates without
     * end, and Robolectric runs frame after frame whenever the main looper idles (in setup() too).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Settings.Global.putFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        super.onCreate(savedInstanceState)
    }
}
