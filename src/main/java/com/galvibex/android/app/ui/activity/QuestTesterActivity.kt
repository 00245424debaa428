/*
 * Shows QuestTesterFragment full screen, sliding up when it starts and sliding down when it
 * closes.
 */
package com.galvibex.android.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galvibex.android.app.R
import com.galvibex.android.app.ui.activity.base.BaseActivity
import com.galvibex.android.app.ui.fragment.QuestTesterFragment

class QuestTesterActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_with_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = QuestTesterFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .commit()
    }

    override fun onPause() {
        super.onPause()

        // Restricted to finishing so the slide-down exit plays only when this screen actually
        // closes, not when another activity covers it.
        if (isFinishing) {
            overridePendingTransition(R.anim.anim_no_change, R.anim.anim_slide_down)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the slide-up entry transition is set each time the activity
        // becomes visible.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_no_change)
    }


    companion object {
        fun navigateTo(context: Context) {
            val intent = Intent(context, QuestTesterActivity::class.java)
            context.startActivity(intent)
        }
    }
}
