/*
 * Shows the player's lives from a Lives snapshot in a dialog and decides which labels and which of
 * the refill, one-life and shop buttons are visible. The snapshot is assigned before the view is
 * built, and onCreateView reads it once, so later changes to lives do not redraw anything. All
 * buttons send clicks to LivesInfoClickListener, told apart by an index. dismissDialog opens the
 * host activity's shop and then closes the dialog. Once adObserver is added to the rewarded video
 * helper's state, it removes itself when a reward result arrives and closes the dialog on a
 * reward.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.common.Enums
import com.galvibex.android.app.databinding.FragmentDialogLivesInfoBinding
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.model.Lives
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.ui.activity.showShopBottomSheet
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone
import timber.log.Timber

class LivesInfoDialogFragment : BaseDialogFragment() {

    companion object {
        val TAG = Utility.simpleNameOf(LivesInfoDialogFragment::class.java)

        /**
         * Sets lives on the field directly; onCreateView reads this value when it builds the
         * layout.
         */
        fun newInstance(lives: Lives): LivesInfoDialogFragment {
            val dialog = LivesInfoDialogFragment()
            dialog.lives = lives
            return dialog
        }
    }

    private lateinit var binding: FragmentDialogLivesInfoBinding
    /**
     * Defaults to an empty Lives when the dialog is created without newInstance.
     */
    var lives = Lives()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogLivesInfoBinding.inflate(LayoutInflater.from(context))

        binding.closeBtn.setOnTouchListener(PressEffectListener(binding.closeBtn, PressEffectListener.Type.BUTTON_SOLID))
        // The four buttons share one listener class, told apart by the index: 0 for close, 1 for
        // refill, 2 for shop and 3 for one life.
        binding.closeBtn.setOnClickListener(LivesInfoClickListener(this, 0))
        binding.btnRefill.setOnClickListener(LivesInfoClickListener(this, 1))
        binding.btnGoToShop.setOnClickListener(LivesInfoClickListener(this, 2))
        // The label and buy method depend on whether ads are disabled, and the stored ticket count
        // defaults to 0 when the preference is absent.
        binding.btnGetOneLife.setTextForAdsAndTicketsButton(
                if (Utility.areAdsDisabled())
                    getString(R.string.text_get_one_life)
                else
                    getString(R.string.text_get_one_life_for),
                if (Utility.areAdsDisabled()) Enums.BuyMethod.ADS_DISABLE else Enums.BuyMethod.ADS, 0,
                PrefsUtils.getIntPref("pref_user_tickets", 0)
        )
        binding.btnGetOneLife.setOnClickListener(LivesInfoClickListener(this, 3))

        // Unlimited lives hides the count and timer and leaves only the shop button; the until
        // timestamp must be non-null here or the !! throws.
        if (lives.unlimitedLivesActive) {
            binding.tvUnlimited.visibility = View.VISIBLE
            binding.tvUntil.visibility = View.VISIBLE
            binding.tvLivesInfo.text = ""
            binding.llHealth.visibility = View.GONE
            binding.tvRegeneratesIn.visibility = View.GONE
            binding.tvUnlimitedUntil.text = DateUtils.getTimeUntilStreakText(lives.unlimitedLivesUntilTimestamp!!)

            binding.btnGoToShop.visibility = View.VISIBLE
            binding.btnGoToShop.setButtonText(R.string.button_go_to_shop)
            binding.btnRefill.visibility = View.GONE
            binding.btnGetOneLife.visibility = View.GONE
        }
        else {
            binding.tvUntil.visibility = View.GONE
            binding.tvLivesInfo.text = lives.numberOfLives.toString()

            // At max lives, do not show the timer.
            if (lives.numberOfLives >= lives.maxNumberOfLives) {
                binding.tvRegeneratesIn.visibility = View.VISIBLE
                binding.llHealth.visibility = View.GONE
                binding.btnRefill.visibility = View.VISIBLE
                binding.btnGetOneLife.visibility = View.GONE
                binding.btnGoToShop.visibility = View.GONE
            } else {
                binding.tvRegeneratesIn.visibility = View.GONE
                binding.llHealth.visibility = View.VISIBLE
                // A null next-life timestamp falls back to the current time, so the timer counts
                // down to now.
                binding.tvTime.text = DateUtils.getTimeUntilStreakText(lives.nextLiveAddedTimestamp ?: DateUtils.getCurrentTimestamp())


                if (lives.numberOfLives > 0) {
                    // Show refill button if there are lives left
                    binding.btnRefill.visibility = View.VISIBLE
                    binding.btnGetOneLife.visibility = View.GONE
                    binding.btnGoToShop.visibility = View.GONE
                } else {
                    // Show get one life button for ad, if there is no lives
                    binding.btnRefill.visibility = View.GONE
                    // With no lives and the daily ad quota used, the one-life button stays visible
                    // but disabled and shows the hours until the quota resets.
                    if (lives.dailyAdsWatched >= lives.dailyAdsLimit) {
                        // Disable get one life if limit reached.
                        binding.btnGetOneLife.changeState(ButtonView.State.DISABLED)
                        val resetTimestamp = lives.dailyAdsResetTimestamp
                        // Both formats use the same offset pattern: the local one parses in the
                        // default zone and the UTC one formats and parses in UTC.
                        val localFormat = DateFormat.getDateTimeInstance() as SimpleDateFormat
                        localFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                        val utcFormat = DateFormat.getDateTimeInstance() as SimpleDateFormat
                        utcFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
                        // Whole hours left until the daily ad limit resets, rounded up
                        val hoursLeft = try {
                            // The local timestamp is parsed to an instant and round-tripped
                            // through UTC, so now is the same instant to the second. The hours
                            // then come from integer division plus one: a reset at 10:30 with now
                            // at 08:00 gives 9,000,000 / 3,600,000 = 2, then 3, and a reset 30
                            // minutes ago gives 0 + 1 = 1. Any exception, such as an unparseable
                            // reset timestamp, yields 0.
                            val now = utcFormat.parse(utcFormat.format(localFormat.parse(DateUtils.getLocalTimestamp())))
                            (utcFormat.parse(resetTimestamp).time - now.time) / 3600000L + 1L
                        } catch (e: Exception) {
                            Timber.e("Unable to check ending soon flag")
                            0L
                        }
                        binding.btnGetOneLife.setText(getString(R.string.text_ad_available_in_x, hoursLeft))
                    } else {
                        // Below the quota the button returns to its default state, in case it was
                        // disabled before.
                        binding.btnGetOneLife.changeState(ButtonView.State.DEFAULT)
                    }
                    binding.btnGetOneLife.visibility = View.VISIBLE

                    binding.btnGoToShop.visibility = View.VISIBLE
                    binding.btnGoToShop.setButtonText(R.string.text_buy_more_lives)
                    // The header title changes only in the no-lives case; other cases keep the
                    // layout's title.
                    binding.dvHeaderTitle.setTitle(requireContext().getString(R.string.text_no_more_lives))
                }
            }
        }

        return binding.root
    }

    override fun onDismissRequested() {
        // Nothing to do.
    }

    /**
     * Opens the shop before dismissing: a bottom sheet on HomeActivity, or the game fragment's
     * lives shop on NewGameActivity, where any exception is swallowed. The dialog is then
     * dismissed only if it is still added, and state loss is allowed.
     */
    fun dismissDialog() {
        if (activity != null) {
            if (activity is HomeActivity)
                (activity as HomeActivity).showShopBottomSheet()
            if (activity is NewGameActivity) {
                try {
                    (activity as NewGameActivity).fragment.showLivesShop()
                }
                catch (e: Exception) { }
            }
        }

        if (this.isAdded)
            this.dismissAllowingStateLoss()
    }

    /**
     * Handles only REWARDED and NOT_REWARDED. Both remove the observer, so it reacts to one ad
     * result; other states are ignored while it waits.
     */
    val adObserver = object : Observer<RewardedVideoHelper.State> {
        override fun onChanged(state: RewardedVideoHelper.State) {
            when (state) {
                RewardedVideoHelper.State.REWARDED -> {
                    // Unregisters first so later state changes cannot refresh or dismiss again,
                    // and the !! assumes the helper still exists.
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    // Close lives dialog after a rewarded ad
                    if (activity != null && activity is HomeActivity)
                        (activity as HomeActivity).refreshPlayFragment()
                    // Skips the dismiss if the fragment is no longer attached by the time the
                    // reward arrives.
                    if (this@LivesInfoDialogFragment.isAdded)
                        this@LivesInfoDialogFragment.dismissAllowingStateLoss()
                }
                RewardedVideoHelper.State.NOT_REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                }
                else -> {}
            }
        }
    }
}
