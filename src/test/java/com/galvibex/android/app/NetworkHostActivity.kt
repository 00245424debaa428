package com.galvibex.android.app

import com.galvibex.android.app.ui.activity.base.NetworkActivity

/**
 * A bare NetworkActivity for the tests: injected like every screen, with a layout of plain views
 * (Home's layout needs the tab bar, which is not in the build yet).
 */
class NetworkHostActivity : NetworkActivity() {
    override fun getLayoutId() = R.layout.activity_unsupported_version
}
