package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.DailyCheckinList
import com.galvibex.android.app.databinding.BottomSheetStreakBinding
import com.galvibex.android.app.ui.fragment.dialog.ClaimRewardDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.viewModel.StreakViewModel

/**
 * The daily gift (daily check-in): the days of the streak with their gifts, and today's gift to
 * claim once a day.
 */
class StreakBottomSheetFragment : BaseBottomSheetDialogFragment(), StreakViewModel.Callback {

    lateinit var viewModel: StreakViewModel
    lateinit var binding: BottomSheetStreakBinding

    companion object {

        @JvmStatic
        fun newInstance(): StreakBottomSheetFragment = StreakBottomSheetFragment()

        /**
         * A null, finishing or destroyed activity shows nothing.
         */
        fun show(activity: FragmentActivity?, dismissCallback: DismissCallback? = null) {
            val fragment = newInstance()
            fragment.dismissCallback = dismissCallback
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                fragment.show(activity.supportFragmentManager, fragment.tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply { applyShowListener(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(StreakViewModel::class.java)
        viewModel.bottomSheet = this
        binding = BottomSheetStreakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.claimButton.setOnClickListener {
            // One claim at a time; the button comes back only if the day is still unclaimed.
            binding.claimButton.visibility = View.GONE
            viewModel.claim()
        }
        // The premium pass, whose gifts the days' premium column holds.
        binding.premiumButton.setOnClickListener(StreakActionClickListener(this, 1))
        viewModel.loadData()
    }

    override fun dataLoaded() {
        if (!isAdded) return
        // The day of the run, for the streak reminders (StreakThreeDay/FiveDayNotificationWorker).
        PrefsUtils.putIntPref(viewModel.streak, "actual_streak")
        binding.streakText.text = getString(R.string.text_daily_streak_day, viewModel.streak)
        binding.claimButton.visibility = if (viewModel.claimedToday) View.GONE else View.VISIBLE
        val days = viewModel.dailyCheckinDays
        val streak = viewModel.streak
        val premium = viewModel.premium
        val claimed = viewModel.claimedToday
        binding.daysComposeView.setContent { DailyCheckinList(days, streak, premium, claimed) }
        // The gift just claimed (StreakViewModel's claimedDay) shows once in the reward dialog.
        viewModel.claimedDay?.let { day ->
            ClaimRewardDialogFragment.newInstance(day.rewardOrdinary.assetPack, day.rewardOrdinary.virtualToken?.let { arrayListOf(it) })
                .show(requireActivity().supportFragmentManager, ClaimRewardDialogFragment.TAG)
            viewModel.claimedDay = null
        }
    }
}
