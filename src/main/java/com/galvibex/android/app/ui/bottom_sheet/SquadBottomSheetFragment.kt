/*
 * Shows the squad referral sheet, with its loading, button actions and result handling spread
 * across helper classes. show skips an activity that is gone and catches what show throws, so
 * callers never crash but may get no sheet. onViewCreated wires copy as kind 0 and invite as kind
 * 1 to SquadShareClickListener, and lets BottomSheetObserver with kind 10 follow
 * SquadViewModel.apiResults. It then clears the team reward flag and starts loadData.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetSquadBinding
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.viewModel.SquadViewModel

/**
 * The squad (referral) programme: what the user and an invited friend get, its rules, the user's
 * share link and the friends invited so far.
 */
class SquadBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): SquadBottomSheetFragment = SquadBottomSheetFragment()

        fun show(activity: FragmentActivity?, dismissCallback: DismissCallback? = null) {
            val fragment = newInstance()
            // Set before the activity check, so it is simply dropped when no sheet appears.
            fragment.dismissCallback = dismissCallback
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // show throws once the activity has saved its state; the sheet then does not appear.
                try {
                    fragment.show(activity.supportFragmentManager, fragment.tag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    lateinit var viewModel: SquadViewModel
    lateinit var binding: BottomSheetSquadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(SquadViewModel::class.java)
        binding = BottomSheetSquadBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.showCrossBtn(true, activity)
        binding.copyButton.setOnClickListener(SquadShareClickListener(this, 0))
        binding.inviteButton.setOnClickListener(SquadShareClickListener(this, 1))
        viewModel.apiResults.observe(viewLifecycleOwner, Observer(BottomSheetObserver(this, 10)))
        // Opening this sheet turns the show_team_reward_info preference off; it is written on
        // every view creation, including after a restore.
        PrefsUtils.putBooleanPref("show_team_reward_info", false)
        viewModel.loadData()
    }
}
