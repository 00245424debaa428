package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Token choice; the arguments carry the tag of the screen that follows and whether it was opened
 * from a mining event.
 */
class SelectTokensFragment : Fragment() {

    companion object {
        private const val ARG_NEXT_TAG = "arg_next_tag"
        private const val ARG_FROM_MINING = "arg_from_mining"

        fun newInstance(nextTag: String, fromMining: Boolean): SelectTokensFragment {
            return SelectTokensFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_NEXT_TAG, nextTag)
                    putBoolean(ARG_FROM_MINING, fromMining)
                }
            }
        }
    }
}
