package com.galvibex.android.app.ui.activity.base

import com.galvibex.android.app.R

/**
 * A bare BillingBaseActivity for the tests (Home's layout needs the tab bar's fragments).
 */
class BillingHostActivity : BillingBaseActivity() {
    override fun getLayoutId() = R.layout.activity_unsupported_version
}
