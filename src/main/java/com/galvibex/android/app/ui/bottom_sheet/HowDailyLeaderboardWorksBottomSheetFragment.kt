/*
 * Shows a bottom sheet that explains how the daily leaderboard works. It has five description
 * texts, and the first one is filled with a ticket minimum read from preferences. show creates the
 * sheet through newInstance and displays it with the activity's fragment manager. onCreate sets
 * the sheet theme, onCreateDialog attaches the base class's show listener, and onViewCreated fills
 * the texts and wires the buttons each time the view is built.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetHowDailyLeaderboardWorksBinding
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import unnamed.StatusBarUtil

class HowDailyLeaderboardWorksBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Nothing is shown when the activity or its fragment manager is null.
         */
        fun show(fragmentActivity: FragmentActivity?) {
            fragmentActivity?.supportFragmentManager?.let {
                val fragment = newInstance()
                fragment.show(it, fragment.tag)
            }
        }

        @JvmStatic
        private fun newInstance(): HowDailyLeaderboardWorksBottomSheetFragment {
            return HowDailyLeaderboardWorksBottomSheetFragment().apply {
                dialog?.window?.let { window ->
                    StatusBarUtil.setTranslucent(window, 0)
                }
            }
        }
    }

    lateinit var binding: BottomSheetHowDailyLeaderboardWorksBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from the parent class is returned unchanged, with the base class's show
        // listener attached to it.
        return super.onCreateDialog(savedInstanceState).also {
            applyShowListener(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without a parent, and its root becomes the fragment's view.
        binding = BottomSheetHowDailyLeaderboardWorksBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preference is read on every view creation, falling back to 1000 when unset;
        // formatWithCommas turns it into display text for the placeholder.
        binding.textDescription1.text = requireContext().getString(
            R.string.text_leaderboard_description_1_new,
            Utility.formatWithCommas(PrefsUtils.getIntPref(
                "min_tickets_to_daily_leaderboard",
                1000)
            )
        )
        binding.textDescription2.text = requireContext().getString(R.string.text_leaderboard_description_2_new)
        binding.textDescription3.text = requireContext().getString(R.string.text_leaderboard_description_3_new)
        binding.textDescription4.text = requireContext().getString(R.string.text_leaderboard_description_4_new)
        binding.textDescription5.text = requireContext().getString(R.string.text_leaderboard_description_5_new)
        // The cross button is enabled and handed the host activity.
        binding.userBalanceView.showCrossBtn(true, activity)
        // The listener gets this fragment and the code 2; what that code selects is decided inside
        // BottomSheetClickListener.
        binding.actionButton.setOnClickListener(BottomSheetClickListener(this, 2))
    }
}
