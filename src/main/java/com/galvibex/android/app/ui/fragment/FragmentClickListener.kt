/*
 * Routes a view click to an action on one of four fragment types picked by mode, casting the held
 * fragment to the type that mode expects. A mode paired with the wrong fragment type throws a
 * ClassCastException on click.
 */
package com.galvibex.android.app.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.galvibex.android.app.ui.bottom_sheet.GameListBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.HowRaffleWorksBottomSheetFragment
import com.galvibex.android.app.viewModel.GameListViewModel

// mode selects which fragment handles the click
class FragmentClickListener(val fragment: Fragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Passes the fragment's activity, which is null if the fragment is detached.
                HowRaffleWorksBottomSheetFragment.show((fragment as LuckyGameFragment).activity)
            }
            1 -> {
                (fragment as NewGameFragment).viewModel.gameController.pause()
            }
            2 -> {
                // Opens the game list in the MY_HIGHSCORE type with no extra argument.
                GameListBottomSheetFragment.show((fragment as NotMyProfileFragment).activity, GameListViewModel.Type.MY_HIGHSCORE, null)
            }
            else -> {
                (fragment as PlayPrizesDetailFragment).playPrizesFragment?.binding?.viewPager?.setCurrentItem(1, true)
            }
        }
    }
}
