/*
 * A touch listener that picks its action by kind. Kind 0 hides NewGameFragment's game content
 * layout on the first touch. If a gems purchase is pending, it sends the purchase result with the
 * current gem balance. Every other kind restarts PlayFragment's refresh on finger-down. It always
 * returns false, so the touch is not consumed.
 */
package com.galvibex.android.app.ui.fragment

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.galvibex.android.app.utility.PrefsUtils

class FragmentTouchListener(val fragment: Fragment, val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val fragment = fragment as NewGameFragment
                // The listener removes itself, so only the first touch runs this branch.
                fragment.binding.gameContentLayout.setOnTouchListener(null)
                fragment.binding.gameContentLayout.visibility = View.GONE
                if (fragment.itemForGems != null) {
                    fragment.viewModel.gameController.sendMessageHelper.sendPurchaseResult(
                        fragment.itemForGems!!.messageId,
                        PrefsUtils.getIntPref("pref_user_gems", 0), false
                    )
                    // Clearing the pending item keeps the same purchase result from being sent
                    // twice.
                    fragment.itemForGems = null
                }
            }

            else -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val fragment = fragment as PlayFragment
                    fragment.restartRefresh()
                }
            }
        }
        return false

    }
}
