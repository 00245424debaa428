/*
 * Hosts the lucky game list full-screen: the activity uses its single-container layout and places
 * one LuckyGameFragment in it, with pendingVisibleHint set before the fragment is attached.
 */
package com.galvibex.android.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galvibex.android.app.R
import com.galvibex.android.app.ui.activity.base.BaseActivity
import com.galvibex.android.app.ui.fragment.LuckyGameFragment

/**
 * Every raffle on a screen of its own, opened from the Raffles tab's "show all" button.
 */
class RafflesActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_with_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it itself and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, LuckyGameFragment().also { it.pendingVisibleHint = true })
                .commit()
        }
    }

    companion object {
        fun getIntent(context: Context?): Intent {
            return Intent(context, RafflesActivity::class.java)
        }
    }
}
