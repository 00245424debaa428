/*
 * Shows the unsupported-version screen, whose download button is handled by
 * BannedDescriptionClickListener. navigateTo starts it as a fresh task in place of any existing
 * screens.
 */
package com.galvibex.android.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galvibex.android.app.R
import com.galvibex.android.app.ui.activity.base.BaseActivity

class UnsupportedVersionActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_unsupported_version
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener gets this activity and the argument 1.
        findViewById<View>(R.id.btn_download).setOnClickListener(BannedDescriptionClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun navigateTo(context: Context) {
            val intent = Intent(context, UnsupportedVersionActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every earlier activity in the task, so
            // back cannot return to them; NEW_TASK also lets a non-activity context start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

}
