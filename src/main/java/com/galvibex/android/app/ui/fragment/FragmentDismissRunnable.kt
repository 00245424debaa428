/*
 * Finishes a screen chosen by mode: it closes a claim raffle dialog or reveals the new game
 * content.
 */
package com.galvibex.android.app.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment

// modes 0 and 1 dismiss a ClaimRaffleFragment, any other mode shows the NewGameFragment content
class FragmentDismissRunnable(val fragment: Fragment, val mode: Int): Runnable {
    override fun run() {
        when (mode) {
            // Unlike dismiss in mode 1, this does not throw when run after the host saved its
            // state.
            0 -> (fragment as ClaimRaffleFragment).dismissAllowingStateLoss()
            1 -> (fragment as ClaimRaffleFragment).dismiss()
            else -> {
                val newGameFragment = fragment as NewGameFragment
                newGameFragment.binding.gameContentLayout.visibility = View.VISIBLE
                // The touch listener is attached only once the content is visible.
                newGameFragment.binding.gameContentLayout.setOnTouchListener(FragmentTouchListener(newGameFragment, 0))
            }
        }
    }

}
