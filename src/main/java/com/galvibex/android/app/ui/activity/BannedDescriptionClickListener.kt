package com.galvibex.android.app.ui.activity

import android.view.View
import com.galvibex.android.app.ui.activity.base.BaseActivity

/**
 * The clicks of the banned and unsupported-version screens are ActivityActionClickListener's: code 0
 * (the banned-account description) opens the support page; any other code (the "Download" button of
 * the unsupported-version screen) opens the app's store page and closes the screen.
 */
class BannedDescriptionClickListener(activity: BaseActivity, action: Int) :
    View.OnClickListener by ActivityActionClickListener(activity, action)
