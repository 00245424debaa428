/*
 * Renders view-model results into four kinds of bottom sheet, choosing the sheet by an integer
 * case index fixed at construction. An instance is a function from Any? to Unit, so it can be
 * passed wherever a one-argument callback is expected. Each call casts the incoming value, the
 * stored fragment and the stored binding to the types its case needs. Cases 0 and 2 and the
 * default case take a Boolean loading flag; once loading ends they read the fragment's view model
 * and either fill views or rebuild an adapter list. Case 1 takes an Int rating and hands it to
 * selectRating.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.view_type.common.SpaceViewType
import com.galvibex.android.app.adapter.view_type.common.TitleMiddleHeadline2ViewType
import com.galvibex.android.app.adapter.view_type.mining.MiningRateViewType
import com.galvibex.android.app.adapter.view_type.mining.MiningUpgradeViewType
import com.galvibex.android.app.adapter.view_type.mining.MiningViewType
import com.galvibex.android.app.adapter.view_type.shop.RibbonsTitleViewType
import com.galvibex.android.app.databinding.BottomSheetMiningBinding
import com.galvibex.android.app.databinding.BottomSheetMiningListBinding
import com.galvibex.android.app.databinding.BottomSheetMiningUpgradeBinding
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Case 0 expects a BottomSheetMiningBinding, case 1 a ComposeView, case 2 a
 * BottomSheetMiningUpgradeBinding, and every other index a BottomSheetMiningListBinding. The
 * fragment must be the matching sheet class. A mismatch between index, fragment and binding throws
 * ClassCastException at the first cast that does not fit.
 */
class BottomSheetObserver2(
    private val caseIndex: Int,
    private val fragment: BaseBottomSheetDialogFragment,
    private val viewBinding: Any?
) : (Any?) -> Unit {

    /**
     * The runtime type of value depends on the case: a Boolean loading flag for cases 0 and 2 and
     * the default case, and an Int rating for case 1. A value of any other type fails at its cast.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0: Mining Bottom Sheet
                val viewBinding = this.viewBinding as BottomSheetMiningBinding
                // True shows only the spinner. False fills the whole sheet from the view model's
                // current mining, so each non-loading emission redraws everything from scratch.
                val isLoading = value as Boolean

                if (isLoading) {
                    viewBinding.loadingView.visibility = View.VISIBLE
                    viewBinding.contentLayout.visibility = View.GONE
                } else {
                    val miningBottomSheet = fragment as MiningBottomSheetFragment
                    // When the view model has no mining, this whole block is skipped, but the
                    // loading view is still hidden and the content shown further down.
                    miningBottomSheet.viewModel.mining?.let { mining ->
                        // Onboarding is only shown to users who have not joined this mining yet
                        if (mining.miningUser != null || UnchangingPrefsUtils.getBooleanPref("show_mining_detail_onboarding", true) || mining.isLocked) {
                        } else {
                            // The flag is written as true before the overlay appears, so the next
                            // redraw with the same preferences takes the empty branch.
                            UnchangingPrefsUtils.putBooleanPref("show_mining_detail_onboarding", true)
                            viewBinding.onboardingOverlay.visibility = View.VISIBLE
                            viewBinding.onboardingTooltip.visibility = View.VISIBLE
                            viewBinding.onboardingCoveredView.visibility = View.GONE
                            viewBinding.headerLayout.visibility = View.GONE
                            viewBinding.pulseView.startPulseAnimation()
                            // The no-argument Handler binds to the current thread's Looper, and
                            // the runnable fires 4000 ms after the overlay appears.
                            Handler().postDelayed(
                                MiningVisibilityRunnable(viewBinding, 0), 4000L
                            )
                            viewBinding.onboardingOverlay.setOnClickListener(
                                MiningUpgradeClickListener2(viewBinding, miningBottomSheet, mining)
                            )
                        }
                        // An open storage dialog is handed the fresh mining object and told to
                        // redraw, so it stays in step with this sheet. A dialog that exists but is
                        // not added is left alone.
                        if (miningBottomSheet.storageDialog != null && miningBottomSheet.storageDialog!!.isAdded) {
                            viewBinding.refreshLayout.refresh()
                            miningBottomSheet.storageDialog!!.mining = mining
                            miningBottomSheet.storageDialog!!.updateContent()
                        }

                        viewBinding.prizePoolText.text = VirtualToken.getNumberAsAcronym(
                            mining.pool.totalMicroToken
                        )

                        ImageUtils.loadImageFromAny(
                            miningBottomSheet.context,
                            viewBinding.prizePoolImage,
                            mining.currency.icon
                        )
                        ImageUtils.loadImageFromAny(
                            miningBottomSheet.context,
                            viewBinding.inviteFriendsIcon,
                            mining.currency.icon
                        )
                        ImageUtils.loadImageFromAny(
                            miningBottomSheet.context,
                            viewBinding.upgradeIcon,
                            mining.currency.icon
                        )
                        viewBinding.prizePoolCurrencyText.text = mining.currency.name
                        viewBinding.miningNameText.text = mining.name
                        viewBinding.miningDescriptionText.text = mining.description
                        // TextUtils.isEmpty counts both null and "" as empty, so a missing promo
                        // URL hides the button.
                        viewBinding.promoButton.visibility = if (TextUtils.isEmpty(mining.promoUrl)) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        // Gives the share of the pool already mined, as a percentage. For example,
                        // total 1000 and remaining 250 give 750 / 1000 * 100 = 75, shown as "75%".
                        // A zero total makes the quotient NaN, and roundToInt throws on NaN.
                        val progress: Int =
                            ((mining.pool.totalMicroToken - mining.pool.remainingMicroToken).toDouble() / mining.pool.totalMicroToken * 100).roundToInt()
                        viewBinding.minedPercentText.text = "${progress}%"

                        viewBinding.endsInText.text = DateUtils.getTimeUntilStreakText(mining.endTimestamp)
                        ImageUtils.loadImageFromAny(
                            miningBottomSheet.context,
                            viewBinding.totalMinedImage,
                            mining.currency.icon
                        )
                        viewBinding.totalMinedCurrencyText.text = mining.currency.name
                        // A user who has not joined has no session yet, so the storage's basic
                        // capacity is shown in place of a current-session amount.
                        viewBinding.currentSessionText.text = VirtualToken.getNumberAsAcronym(
                            mining.miningUser?.currentSessionMicroToken
                                ?: mining.storage.basicCapacityMicroToken,
                            true,
                            2,
                            2
                        )

                        val start = DateUtils.parseDate(mining.startTimestamp)
                        val end = DateUtils.parseDate(mining.endTimestamp)

                        val sdf = SimpleDateFormat("d MMM")

                        // Only the month fields of the two dates are compared. When they match,
                        // the start shows just its day number: 3 March to 20 March gives "3 - 20
                        // Mar", while 28 March to 4 April gives "28 Mar - 4 Apr".
                        val dateText = if (start.month == end.month) {
                            "${start.date} - ${sdf.format(end)}"
                        } else {
                            "${sdf.format(start)} - ${sdf.format(end)}"
                        }

                        viewBinding.miningDatesText.text = dateText

                        viewBinding.miningStartsInText.text = fragment.getString(
                            R.string.text_starts_in_x,
                            DateUtils.getTimeUntilStreakText(mining.startTimestamp)
                        )
                        viewBinding.prizePoolText2.text =
                            VirtualToken.getNumberAsAcronym(mining.pool.totalMicroToken)
                        ImageUtils.loadImageFromAny(
                            miningBottomSheet.context,
                            viewBinding.prizePoolImage2,
                            mining.currency.icon
                        )
                        viewBinding.prizePoolCurrencyText2.text =
                            mining.currency.name
                        viewBinding.miningRateText.text =
                            mining.getMiningRateString()

                        ImageUtils.loadImageFromAny(
                            miningBottomSheet.context,
                            viewBinding.mininingRateIcon,
                            mining.currency.icon
                        )
                        // These two labels get defaults here; for the FRIENDS upgrade type they
                        // are rewritten further down with extra rules.
                        viewBinding.activeMinersText.text = (mining.miningUser?.activeMinersCount ?: 0).toString()
                        viewBinding.friendsCountText.text = "/${mining.miningUser?.friendsCount ?: 0}"
                        // The invite-friends label and the upgrade label show the same increase
                        // amount, so only one of them needs to be visible at a time.
                        viewBinding.inviteFriendsRateText.text =
                            "+${VirtualToken.getNumberAsAcronym(mining.speed.upgradeIncreaseMicroToken, true)}"
                        viewBinding.upgradeRateText.text =
                            "+${VirtualToken.getNumberAsAcronym(mining.speed.upgradeIncreaseMicroToken, true)}"

                        viewBinding.minToClaimText.text =
                            miningBottomSheet.getString(
                                R.string.text_you_need_to_mine_x,
                                VirtualToken.getNumberAsAcronym(
                                    mining.pool.minToClaimMicroToken
                                )
                            )
                        ImageUtils.loadImageFromAny(
                            miningBottomSheet.context,
                            viewBinding.minToClaimIcon,
                            mining.currency.icon
                        )
                        viewBinding.minToClaimNotReachedText.text =
                            miningBottomSheet.getString(
                                R.string.text_minimum_for_claiming_is_x,
                                VirtualToken.getNumberAsAcronym(
                                    mining.pool.minToClaimMicroToken
                                )
                            )
                        ImageUtils.loadImageFromAny(
                            miningBottomSheet.context,
                            viewBinding.minToClaimNotReachedIcon,
                            mining.currency.icon
                        )
                        viewBinding.minToClaimNotReachedCurrencyText.text = mining.currency.name
                        viewBinding.boosterDescriptionText.text =
                            fragment.getString(
                                R.string.text_boost_up_to_x_tickets,
                                VirtualToken.getNumberAsAcronym(
                                    mining.extraStorageCapacity,
                                    true,
                                    6,
                                    0
                                ),
                                mining.currency.name
                            )
                        viewBinding.boosterMultiplierText.text = mining.booster.multiplier.toString() + "\u00d7"
                        // Splits the booster duration into whole days, hours and minutes. For
                        // example, 1530 minutes is 91,800,000 ms, which gives 1 day, then 1 hour,
                        // then 30 minutes.
                        var remainingMillis: Long = mining.booster.durationMinutes * 60 * 1000L
                        val days = (remainingMillis / (24 * 60 * 60 * 1000)).toInt().toLong()
                        if (days > 0) {
                            remainingMillis -= days * 24 * 60 * 60 * 1000L
                        }
                        val hours = (remainingMillis / (60 * 60 * 1000)).toInt().toLong()
                        if (hours > 0) {
                            remainingMillis -= hours * 60 * 60 * 1000
                        }
                        val minutes = (remainingMillis / (60 * 1000)).toInt().toLong()

                        // The label puts a space between parts and leaves out zero parts. Minutes
                        // are dropped whenever there is at least one day, so 1530 minutes reads
                        // "1d 1h", 90 minutes reads "1h 30min", and 0 minutes gives an empty
                        // label.
                        var result = ""
                        if (days > 0) {
                            result += days.toString() + "d"
                        }
                        if (hours > 0) {
                            if (days > 0) result += " "
                            result += hours.toString() + "h"
                        }
                        if (days == 0L) {
                            if (minutes > 0) {
                                if (hours > 0) result += " "
                                result += minutes.toString() + "min"
                            }
                        }
                        viewBinding.boosterDurationText.text = result

                        // First every state-dependent view is reset to hidden or default, then the
                        // when below reveals only what the current state needs. Without this
                        // reset, views from an earlier state would stay visible after the state
                        // changes. The info layout and event details start visible, and the card
                        // foreground starts cleared.
                        viewBinding.miningDescriptionLayout.visibility = View.GONE
                        viewBinding.inviteFriendsLayout.visibility = View.GONE
                        viewBinding.upgradeLayout.visibility = View.GONE
                        viewBinding.fullyMinedLayout.visibility = View.GONE
                        viewBinding.notificationsEnabledLayout.visibility = View.GONE
                        viewBinding.enableNotificationsLayout.visibility = View.GONE
                        viewBinding.miningStatsLayout.visibility = View.GONE
                        viewBinding.upgradeStorageButton.changeState(ButtonView.State.DEFAULT)
                        viewBinding.boosterButton.changeState(ButtonView.State.DEFAULT)
                        viewBinding.minToClaimNotReachedLayout.visibility = View.GONE
                        viewBinding.maxToClaimLayout.visibility = View.GONE
                        viewBinding.storageLayout.visibility = View.GONE
                        viewBinding.storageButtonsLayout.visibility = View.GONE
                        viewBinding.miningDatesText.visibility = View.GONE
                        viewBinding.miningPoolLayout.visibility = View.GONE
                        viewBinding.miningButton.visibility = View.GONE
                        viewBinding.miningButton.changeState(ButtonView.State.DEFAULT)
                        viewBinding.countdownLayout.visibility = View.GONE
                        viewBinding.miningNotStartedLayout.visibility = View.GONE
                        viewBinding.minToClaimLayout.visibility = View.GONE
                        viewBinding.maxRateReachedLayout.visibility = View.GONE
                        viewBinding.miningSessionEndedLayout.visibility = View.GONE
                        viewBinding.miningInfoLayout.visibility = View.VISIBLE
                        viewBinding.miningProgressLayout.visibility = View.GONE
                        viewBinding.miningHintLayout.visibility = View.GONE
                        viewBinding.lockedLayout.visibility = View.GONE
                        viewBinding.lockedIcon.visibility = View.GONE
                        viewBinding.eventCardLayout.foreground = null
                        viewBinding.eventDetailsLayout.visibility = View.VISIBLE

                        // Each state branch only turns views on, or disables buttons, on top of
                        // the reset. States not listed here leave the reset layout as it is.
                        when (mining.state) {
                            // Before the event starts, the sheet shows the countdown and dates,
                            // plus either the enabled-notifications note or the prompt to enable
                            // them, depending on the permission.
                            Mining.Companion.State.MINING_NOT_STARTED -> {
                                viewBinding.miningNotStartedLayout.visibility = View.VISIBLE
                                viewBinding.countdownLayout.visibility = View.VISIBLE
                                viewBinding.miningDatesText.visibility = View.VISIBLE
                                if (Utility.hasNotificationPermission(miningBottomSheet.context)) {
                                    viewBinding.notificationsEnabledLayout.visibility = View.VISIBLE
                                } else {
                                    viewBinding.enableNotificationsLayout.visibility = View.VISIBLE
                                }
                            }

                            Mining.Companion.State.BEFORE_FIRST_MINING_SESSION -> {
                                viewBinding.storageLayout.visibility = View.VISIBLE
                                viewBinding.storageButtonsLayout.visibility = View.VISIBLE
                                viewBinding.miningPoolLayout.visibility = View.VISIBLE
                                viewBinding.miningStatsLayout.visibility = View.VISIBLE
                                viewBinding.miningProgressLayout.visibility = View.VISIBLE
                                viewBinding.miningButton.visibility = View.VISIBLE
                                // Action 1 on the button starts mining. The info layout is hidden
                                // in this state.
                                viewBinding.miningButton.setButtonText(R.string.button_start_mining)
                                viewBinding.miningButton.setOnClickListener(
                                    MiningActionClickListener(miningBottomSheet, 1)
                                )
                                if (!mining.minToClaimReached()) {
                                    viewBinding.minToClaimLayout.visibility = View.VISIBLE
                                }
                                viewBinding.miningInfoLayout.visibility = View.GONE
                                // A locked event gets a black_60_percent foreground over its card,
                                // shows the lock icon and lock layout, and hides the event
                                // details.
                                if (mining.isLocked) {
                                    val color: Int = ContextCompat.getColor(
                                        miningBottomSheet.requireContext(),
                                        R.color.black_60_percent
                                    )
                                    viewBinding.eventCardLayout.foreground = ColorDrawable(color)
                                    viewBinding.lockedIcon.visibility = View.VISIBLE
                                    viewBinding.lockedLayout.visibility = View.VISIBLE
                                    viewBinding.eventDetailsLayout.visibility = View.GONE
                                }
                            }

                            Mining.Companion.State.DURING_MINING_SESSION -> {
                                viewBinding.storageLayout.visibility = View.VISIBLE
                                viewBinding.storageButtonsLayout.visibility = View.VISIBLE
                                viewBinding.miningPoolLayout.visibility = View.VISIBLE
                                viewBinding.miningStatsLayout.visibility = View.VISIBLE
                                viewBinding.miningProgressLayout.visibility = View.VISIBLE
                                viewBinding.miningButton.visibility = View.VISIBLE
                                // During a session the main button opens the upgrade flow (mode
                                // 0). It is disabled and the max-rate note is shown once the speed
                                // cap is reached.
                                viewBinding.miningButton.setButtonText(R.string.button_boost_mining_rate)
                                viewBinding.miningButton.setOnClickListener(
                                    MiningUpgradeClickListener(
                                        miningBottomSheet,
                                        mining,
                                        0
                                    )
                                )
                                // The FRIENDS upgrade type explains the boost through inviting
                                // friends; every other upgrade type shows the generic upgrade
                                // layout.
                                if (mining.upgradeType == Mining.Companion.UpgradeType.FRIENDS) {
                                    viewBinding.inviteFriendsLayout.visibility = View.VISIBLE
                                } else {
                                    viewBinding.upgradeLayout.visibility = View.VISIBLE
                                }
                                if (!mining.minToClaimReached()) {
                                    viewBinding.minToClaimLayout.visibility = View.VISIBLE
                                }
                                if (mining.isMaxRateSpeedReached) {
                                    viewBinding.miningButton.changeState(ButtonView.State.DISABLED)
                                    viewBinding.maxRateReachedLayout.visibility = View.VISIBLE
                                }
                            }

                            Mining.Companion.State.MINING_SESSION_ENDED -> {
                                viewBinding.storageLayout.visibility = View.VISIBLE
                                viewBinding.storageButtonsLayout.visibility = View.VISIBLE
                                viewBinding.miningPoolLayout.visibility = View.VISIBLE
                                viewBinding.miningStatsLayout.visibility = View.VISIBLE
                                viewBinding.miningSessionEndedLayout.visibility = View.VISIBLE
                                viewBinding.miningButton.visibility = View.VISIBLE
                                // After a session ends, the same button is relabelled as restart
                                // and sends action 2.
                                viewBinding.miningButton.setButtonText(R.string.button_restart_mining)
                                viewBinding.miningButton.setOnClickListener(
                                    MiningActionClickListener(
                                        miningBottomSheet,
                                        2
                                    )
                                )
                                if (!mining.minToClaimReached()) {
                                    viewBinding.minToClaimLayout.visibility = View.VISIBLE
                                }
                            }

                            // When the pool is fully mined, both storage buttons are disabled, and
                            // the message depends on whether the user has joined. Only joined
                            // users get the minimum-not-reached warning and the
                            // enabled-notifications note; the enable prompt shows whenever
                            // permission is missing.
                            Mining.Companion.State.FULLY_MINED -> {
                                viewBinding.storageLayout.visibility = View.VISIBLE
                                viewBinding.storageButtonsLayout.visibility = View.VISIBLE
                                viewBinding.fullyMinedLayout.visibility = View.VISIBLE
                                viewBinding.miningPoolLayout.visibility = View.VISIBLE
                                viewBinding.upgradeStorageButton.changeState(ButtonView.State.DISABLED)
                                viewBinding.boosterButton.changeState(ButtonView.State.DISABLED)
                                if (mining.miningUser == null) {
                                    viewBinding.fullyMinedText.text =
                                        miningBottomSheet.getString(R.string.text_stay_tuned_for_upcoming_events)
                                } else {
                                    viewBinding.fullyMinedText.text =
                                        miningBottomSheet.getString(R.string.text_claim_reward_at_the_end_of_the_event)
                                    if (!mining.minToClaimReached()) {
                                        viewBinding.minToClaimNotReachedLayout.visibility = View.VISIBLE
                                    }
                                }
                                if (Utility.hasNotificationPermission(miningBottomSheet.context)) {
                                    if (mining.miningUser != null) {
                                        viewBinding.notificationsEnabledLayout.visibility = View.VISIBLE
                                    }
                                } else {
                                    viewBinding.enableNotificationsLayout.visibility = View.VISIBLE
                                }
                            }

                            // After the event ends, only joined users see their stats, progress
                            // and any minimum-not-reached warning. Storage actions are disabled
                            // for everyone.
                            Mining.Companion.State.MINING_ENDED -> {
                                viewBinding.storageLayout.visibility = View.VISIBLE
                                viewBinding.storageButtonsLayout.visibility = View.VISIBLE
                                viewBinding.miningPoolLayout.visibility = View.VISIBLE
                                if (mining.miningUser != null) {
                                    if (!mining.minToClaimReached()) {
                                        viewBinding.minToClaimNotReachedLayout.visibility = View.VISIBLE
                                    }
                                }
                                if (mining.miningUser != null) {
                                    viewBinding.miningStatsLayout.visibility = View.VISIBLE
                                    viewBinding.miningProgressLayout.visibility = View.VISIBLE
                                }
                                viewBinding.upgradeStorageButton.changeState(ButtonView.State.DISABLED)
                                viewBinding.boosterButton.changeState(ButtonView.State.DISABLED)
                            }
                        }

                        // For the FRIENDS type, the indicator is green when at least one friend is
                        // actively mining and red otherwise, and the "/friends" suffix appears
                        // only then. For example, 3 active of 10 friends shows "3" and "/10",
                        // while 0 active shows "0" and an empty suffix. Other types show
                        // "improvements/cap" instead.
                        if (mining.upgradeType == Mining.Companion.UpgradeType.FRIENDS) {
                            viewBinding.activeMinersLayout.visibility = View.VISIBLE
                            viewBinding.speedImprovementsLayout.visibility = View.GONE

                            viewBinding.activeMinersText.text = (mining.miningUser?.activeMinersCount ?: 0).toString()
                            (if ((mining.miningUser?.activeMinersCount
                                    ?: 0) > 0
                            ) R.drawable.ic_green_circles else R.drawable.ic_red_circles).let {
                                viewBinding.activeMinersIndicator.setImageResource(
                                    it
                                )
                            }
                            if ((mining.miningUser?.activeMinersCount ?: 0) > 0) {
                                viewBinding.friendsCountText.text = "/${(mining.miningUser?.friendsCount ?: 0)}"
                            } else {
                                viewBinding.friendsCountText.text = ""
                            }
                        } else {
                            viewBinding.activeMinersLayout.visibility = View.GONE
                            viewBinding.speedImprovementsLayout.visibility = View.VISIBLE
                            viewBinding.speedImprovementsText.text = (mining.miningUser?.countOfSpeedImprovements
                                ?: 0).toString()
                            viewBinding.speedCapText.text = "/${mining.speed.capCount}"
                        }

                        // Starts a live ticker only for a joined user whose session is still
                        // running and when no pending amount is held yet. In every other case the
                        // display is drawn once, statically.
                        if (miningBottomSheet.pendingMicroTokens != 0L || (mining.miningUser == null || mining.miningUser!!.miningSessionEnded)) {
                            miningBottomSheet.updateMiningDisplay(viewBinding)
                        } else {
                            if (mining.miningUser!!.checkTimestamp != null) {
                                // Turns the rate into a per-second amount with integer division
                                // (7200 per hour gives 2 per second), then multiplies it by the
                                // absolute seconds between now and the check timestamp. The result
                                // becomes non-zero unless the rate is under 3600 or no time has
                                // passed, and a non-zero value keeps later redraws from starting
                                // more tickers.
                                val s: Long = miningBottomSheet.viewModel.mining!!.miningRate / 3600
                                miningBottomSheet.pendingMicroTokens =
                                    s * abs(
                                        DateUtils.getSecondsUntilEnd(
                                            mining.miningUser!!.checkTimestamp
                                        )
                                    )
                                miningBottomSheet.tickerActive = true

                                // Two ticker flows are launched: one with a 0.7-second argument
                                // that advances the mining count through tickMiningSession, and
                                // one with a 1-second argument that refreshes the boost state.
                                // Both are collected in the sheet's lifecycleScope, so they are
                                // cancelled when the sheet's lifecycle is destroyed.
                                miningBottomSheet.miningTickerFlow(
                                    Duration.ZERO,
                                    0.7.toDuration(DurationUnit.SECONDS)
                                ).onEach { miningBottomSheet.tickMiningSession(viewBinding) }
                                    .launchIn(miningBottomSheet.lifecycleScope)

                                tickerFlow(
                                    Duration.ZERO,
                                    1.toDuration(DurationUnit.SECONDS)
                                ).onEach { miningBottomSheet.showBoostState(viewBinding) }
                                    .launchIn(miningBottomSheet.lifecycleScope)
                            } else miningBottomSheet.updateMiningDisplay(viewBinding)
                        }

                        // At maximum storage capacity, the upgrade-storage button is replaced by a
                        // max-storage image.
                        if (mining.isMaxStorageCapacityReached) {
                            viewBinding.upgradeStorageButton.visibility = View.GONE
                            viewBinding.maxStorageImage.visibility = View.VISIBLE
                        } else {
                            viewBinding.upgradeStorageButton.visibility = View.VISIBLE
                            viewBinding.maxStorageImage.visibility = View.GONE
                        }

                        // Reaching the maximum claimable amount overrides the state branches: the
                        // mining button, countdown and storage buttons are hidden even if a state
                        // showed them. The notifications row is shown instead, so this check must
                        // stay after the when.
                        if (mining.maxToClaimReached()) {
                            viewBinding.maxToClaimLayout.visibility = View.VISIBLE
                            viewBinding.maxToClaimIcon.visibility = View.VISIBLE
                            viewBinding.maxToClaimText.text =
                                miningBottomSheet.getString(
                                    R.string.text_max_to_claim_reached,
                                    VirtualToken.getNumberAsAcronym(
                                        mining.maxToClaimMicroToken
                                    ),
                                    mining.currency.name
                                )
                            viewBinding.miningButton.visibility = View.GONE
                            viewBinding.countdownLayout.visibility = View.GONE
                            viewBinding.storageButtonsLayout.visibility = View.GONE
                            if (Utility.hasNotificationPermission(miningBottomSheet.context)) {
                                viewBinding.notificationsEnabledLayout.visibility = View.VISIBLE
                            } else {
                                viewBinding.enableNotificationsLayout.visibility = View.VISIBLE
                            }
                        }

                        // Runs after all visibility decisions so that the boost display starts
                        // from the final layout.
                        miningBottomSheet.updateBoostDisplay(viewBinding)

                        // For the FRIENDS type, tapping the rate row opens the upgrade flow in
                        // mode 1; for other types it goes to a binding-level listener.
                        if (mining.upgradeType == Mining.Companion.UpgradeType.FRIENDS) {
                            viewBinding.miningRateLayout.setOnClickListener(
                                MiningUpgradeClickListener(miningBottomSheet, mining, 1)
                            )
                        } else {
                            viewBinding.miningRateLayout.setOnClickListener(
                                MiningBindingClickListener(viewBinding, 0)
                            )
                        }

                        // The reset hid the description layout, so it comes back only when there
                        // is description text.
                        if (!TextUtils.isEmpty(mining.description)) {
                            viewBinding.miningDescriptionLayout.visibility = View.VISIBLE
                        }
                    }

                    // Runs whether or not a mining was present, so the spinner never stays up
                    // after loading ends.
                    viewBinding.loadingView.visibility = View.GONE
                    viewBinding.contentLayout.visibility = View.VISIBLE
                    viewBinding.refreshLayout.refresh()
                }
            }

            1 -> {
                // Case 1: Rating Bottom Sheet
                selectRating(
                    viewBinding as ComposeView,
                    fragment as RatingBottomSheetFragment,
                    value as Int
                )
            }

            2 -> {
                // Case 2: Mining Upgrade Bottom Sheet
                val showLoading = value as Boolean
                // While loading is true this case changes nothing, so the loading view keeps
                // whatever state it already had.
                if (!showLoading) {
                    val binding = viewBinding as BottomSheetMiningUpgradeBinding
                    binding.refreshLayout.refresh()
                    val fragment = fragment as MiningCustomUpgradeBottomSheetFragment
                    // The adapter is held behind a lazy-style value and cast unchecked to a
                    // ViewType adapter. Every item added below is a ViewType, so the list matches.
                    val adapter = fragment.adapter.value as ViewTypeAdapter<ViewType<*>>
                    val viewModel = fragment.viewModel

                    // The list is rebuilt in full on each call, then swapped in. For example, with
                    // a mining and two upgrades it holds nine items: space 40, title, space 8,
                    // rate card, space 16, upgrade, space 8, upgrade, space 8.
                    val items = ArrayList<ViewType<*>>()
                    items.add(SpaceViewType(40))
                    items.add(
                        TitleMiddleHeadline2ViewType(
                            AppController.appContext.getString(R.string.text_upgrade_mining)
                        )
                    )
                    // The rate card needs a non-null mining. The upgrade items still get the
                    // nullable mining and must cope with null themselves.
                    if (viewModel.mining != null) {
                        items.add(SpaceViewType(8))
                        items.add(MiningRateViewType(viewModel.mining!!))
                    }
                    items.add(SpaceViewType(16))
                    for (upgrade in viewModel.upgrades) {
                        items.add(MiningUpgradeViewType(upgrade, viewModel.mining, fragment))
                        items.add(SpaceViewType(8))
                    }

                    adapter.replaceItems(items)
                    binding.loadingView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }

            else -> {
                // Case 3: Mining List Bottom Sheet
                val showLoading = value as Boolean
                val binding = viewBinding as BottomSheetMiningListBinding

                // Loading hides the list behind the spinner; the empty-state views are not touched
                // here.
                if (showLoading) {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.refreshLayout.refresh()
                    val fragment = fragment as MiningListBottomSheetFragment
                    val viewModel = fragment.viewModel

                    // With exactly one event the sheet skips the list: it opens that event
                    // directly and posts a dismiss 1000 ms later. Without a context nothing is
                    // opened. The loading view is not hidden on this path.
                    if (viewModel.miningEvents.size == 1) {
                        if (fragment.context != null) {
                            fragment.openMining(viewModel.miningEvents[0], fragment.dismissCallback)
                            Handler().postDelayed(
                                BottomSheetDismissRunnable(fragment, 2), 1000L
                            )
                        }
                    } else {
                        val adapter = fragment.adapter.value as ViewTypeAdapter<ViewType<*>>
                        val items = ArrayList<ViewType<*>>()
                        val specialEvents = ArrayList<Mining>()
                        val activeEvents = ArrayList<Mining>()
                        val upcomingEvents = ArrayList<Mining>()
                        // Sorts each event into one group, in priority order. Joined events always
                        // count as active, whatever their dates. Unjoined running events are
                        // special, and unjoined events that have not started are upcoming.
                        // Unjoined events that have already ended go into no group and are not
                        // listed.
                        for (mining in viewModel.miningEvents) {
                            if (mining.isJoined) {
                                activeEvents.add(mining)
                                continue
                            }
                            if (mining.started() && !mining.ended()) {
                                specialEvents.add(mining)
                                continue
                            }
                            if (!mining.started()) {
                                upcomingEvents.add(mining)
                            }
                        }
                        // Sections appear in the order special, active, upcoming. Each section is
                        // a space 40 and a ribbon title, followed by a space 16 before every
                        // event, and empty sections are left out.
                        if (specialEvents.isNotEmpty()) {
                            items.add(SpaceViewType(40))
                            items.add(RibbonsTitleViewType(RibbonsTitleViewType.Type.SPECIAL_EVENTS, null, false))
                            for (mining in specialEvents) {
                                items.add(SpaceViewType(16))
                                val highlightedId = viewModel.miningId
                                // Highlights an event only when its id matches the view model's
                                // selected id and at least one upgrade is available. For example,
                                // id 7 selected with an upgradable count of 0 highlights nothing.
                                val highlighted = highlightedId != null && mining.id == highlightedId && viewModel.upgradableCount > 0
                                items.add(MiningViewType(mining, fragment, highlighted))
                            }
                        }
                        if (activeEvents.isNotEmpty()) {
                            items.add(SpaceViewType(40))
                            items.add(RibbonsTitleViewType(RibbonsTitleViewType.Type.ACTIVE_EVENTS, null, false))
                            for (mining in activeEvents) {
                                items.add(SpaceViewType(16))
                                val highlightedId = viewModel.miningId
                                val highlighted = highlightedId != null && mining.id == highlightedId && viewModel.upgradableCount > 0
                                items.add(MiningViewType(mining, fragment, highlighted))
                            }
                        }
                        if (upcomingEvents.isNotEmpty()) {
                            items.add(SpaceViewType(40))
                            items.add(RibbonsTitleViewType(RibbonsTitleViewType.Type.UPCOMING_EVENTS, null, false))
                            for (mining in upcomingEvents) {
                                items.add(SpaceViewType(16))
                                val highlightedId = viewModel.miningId
                                val highlighted = highlightedId != null && mining.id == highlightedId && viewModel.upgradableCount > 0
                                items.add(MiningViewType(mining, fragment, highlighted))
                            }
                        }
                        adapter.replaceItems(items)
                        binding.loadingView.visibility = View.GONE
                    }

                    when {
                        // With no events the partition above still runs and installs an empty
                        // list. Here the empty image and text are shown, along with two actions,
                        // and the permission decides whether the enable button or the enabled note
                        // is visible.
                        viewModel.miningEvents.size == 0 -> {
                            binding.emptyImage.visibility = View.VISIBLE
                            binding.emptyText.visibility = View.VISIBLE

                            binding.enableNotificationsButton.setOnClickListener(
                                MiningListClickListener(fragment, 0)
                            )

                            binding.emptyStateButton.setOnClickListener(
                                MiningListClickListener(fragment, 1)
                            )

                            if (Utility.hasNotificationPermission(fragment.context)) {
                                binding.enableNotificationsButton.visibility = View.GONE
                                binding.notificationsEnabledText.visibility = View.VISIBLE
                            } else {
                                binding.enableNotificationsButton.visibility = View.VISIBLE
                                binding.notificationsEnabledText.visibility = View.GONE
                            }
                        }

                        else -> {
                            // Any non-empty result, including the single-event path, applies the
                            // dialog show listener. This requires the fragment's dialog to exist,
                            // because of the non-null assertion, and it reveals the list.
                            BaseBottomSheetDialogFragment.applyShowListener(fragment.dialog!!)
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.emptyImage.visibility = View.GONE
                            binding.emptyText.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * The chosen rating reaches the sheet's callback a second later, when the sheet closes (the
     * stars stay on screen meanwhile).
     */
    private fun selectRating(view: ComposeView, sheet: RatingBottomSheetFragment, rating: Int) {
        // The delayed block runs on the view's message queue, so the callback and the dismissal
        // happen on the UI thread.
        view.postDelayed({
            // When no callback is set, the call is skipped and the sheet still closes.
            sheet.onRatingSelected?.invoke(rating)
            // Dismissing with state loss allowed avoids the exception that a plain dismiss throws
            // after the host has saved its state. That can happen during the one-second wait.
            sheet.dismissAllowingStateLoss()
        }, 1000L)
    }
}
