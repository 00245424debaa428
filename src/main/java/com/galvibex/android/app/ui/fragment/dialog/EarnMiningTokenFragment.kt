package com.galvibex.android.app.ui.fragment.dialog

import androidx.fragment.app.Fragment
import com.galvibex.android.app.utility.Utility

/**
 * The screen on earning a mining event's token; its tag names the step that follows the token
 * choice in SelectTokensFragment.
 */
class EarnMiningTokenFragment : Fragment() {

    companion object {
        val TAG: String = Utility.simpleNameOf(EarnMiningTokenFragment::class.java)
    }
}
