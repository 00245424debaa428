package com.galvibex.android.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.galvibex.android.app.R
import com.galvibex.android.app.ui.activity.base.BillingBaseActivity

/**
 * The main screen with the bottom tabs. Opened from the splash, after a login or registration
 * and after a logout.
 */
class HomeActivity : BillingBaseActivity() {

    override fun getLayoutId() = R.layout.activity_home

    companion object {
        const val EXTRA_FROM_REGISTRATION = "extra_from_registration"
        const val EXTRA_HAS_REWARDS = "extra_has_rewards"

        /**
         * Starts Home; the caller finishes itself. fromRegistration marks a first start after a new guest
         * account, hasRewards that its first mission has in-game rewards; moveTo names the
         * section to open (an "extra_move_to_*" flag).
         */
        @JvmStatic
        @JvmOverloads
        fun navigateTo(context: Context, fromRegistration: Boolean, moveTo: String? = null, hasRewards: Boolean = false) {
            val intent = Intent(context, HomeActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_FROM_REGISTRATION, fromRegistration)
            intent.putExtra(EXTRA_HAS_REWARDS, hasRewards)
            if (moveTo != null) {
                intent.putExtra(moveTo, true)
            }
            context.startActivity(intent)
        }
    }
}
