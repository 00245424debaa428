/*
 * Binds loaded data to one of several bottom sheets, acting as a single callback that a view
 * model's observable value is fed into. The constructor's selector fixes, for the life of the
 * instance, which sheet type the target is cast to and what type each emitted value must have. On
 * each emission the matching branch toggles loading and content views, fills text and images, and
 * sets Compose content. The leaderboard branch also owns a countdown timer held in this instance's
 * state. The last branch is reached for any selector above 9 or below 0.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.os.CountDownTimer
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.colorResource
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetMiningBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.GameHighScore
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.fragment.TeamEarningsFragment
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

/**
 * Khởi tạo những thứ cần thiết cho bottom sheet
 * ngay sau khi khởi tạo data (nếu có)
 */
class BottomSheetObserver(val target: Any, val selector: Int) : (Any?) -> Unit {

    /** The leaderboard sheet's time-left timer, replaced on each emission. */
    private var timer: CountDownTimer? = null

    /**
     * Dispatches on selector. The target and value casts must match the branch, or a
     * ClassCastException is thrown. Selectors 0–4, 6 and 9 read value as a Boolean loading flag.
     * Selector 5 reads a nullable level list, 7 a nullable Profile, 8 a nullable NewGame, and the
     * fallback branch ignores value entirely.
     */
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                val isLoading = value as Boolean
                val sheet = target as AssetLeaderboardBottomSheetFragment
                // Refreshed on every emission, before the loading check, so the leaderboard list
                // updates whether or not loading has finished.
                sheet.binding.leaderboard.refresh()
                if (!isLoading) {
                    sheet.binding.loadingView.visibility = View.GONE
                    sheet.binding.contentView.visibility = View.VISIBLE
                    sheet.binding.headerView.visibility = View.VISIBLE

                    // Without a partner, the partner row is hidden. With one, the icon and name
                    // are filled, and the !! operators read the same property again after this
                    // null check.
                    if (sheet.assetLeaderboard.partner != null) {
                        sheet.binding.partnerLayout.visibility = View.VISIBLE
                        ImageUtils.loadImageWithPicasso(
                            sheet.context,
                            sheet.binding.partnerIcon,
                            sheet.assetLeaderboard.partner!!.imageUrl
                        )
                        sheet.binding.partnerName.text = sheet.assetLeaderboard.partner!!.name
                    } else {
                        sheet.binding.partnerLayout.visibility = View.GONE
                    }

                    // showSubscriptionDialog takes sheet.isVisible as it is when the content is
                    // composed. Dismissing makes the sheet cancelable again and restores the
                    // content's full opacity.
                    sheet.binding.composeView.setContent {
                        SubscriptionDialog(
                            backgroundColor = colorResource(id = R.color.white),
                            showSubscriptionDialog = sheet.isVisible,
                            articleBenefits = sheet.assetLeaderboard.subscriptionSettings.benefitsLeaderboard,
                            onDismissRequest = {
                                sheet.isCancelable = true
                                sheet.binding.contentView.alpha = 1f
                            },
                            onWatchAdsClick = { sheet.watchAdsClick() },
                            onSubscribeClick = { sheet.subscribeClick() },
                            onClickEula = {
                                RouteUtils.openEula(
                                    sheet.requireContext(),
                                    PrefsUtils.selectedAppCategory
                                )
                            },
                            onClickPrivacy = {
                                RouteUtils.openPrivacyPolicy(
                                    sheet.requireContext(),
                                    PrefsUtils.selectedAppCategory
                                )
                            }
                        )
                    }

                    // The max clamps an end time already in the past to zero. An end 5000 ms ago
                    // gives -5000, which is shown as the duration 0.
                    sheet.binding.timeLeftText.text = DateUtils.formatDuration(
                        Math.max(
                            0L,
                            DateUtils.getMillisUntilEnd(sheet.assetLeaderboard.endTimestamp)
                        )
                    )
                    ImageUtils.loadImageFromAny(
                        sheet.context,
                        sheet.binding.assetIcon,
                        sheet.assetLeaderboard.entryFeeVirtualToken.icon
                    )

                    // keep the time left up to date until the leaderboard ends
                    val millisUntilEnd =
                        DateUtils.getMillisUntilEnd(sheet.assetLeaderboard.endTimestamp)
                    // The timer's own millisUntilFinished is ignored. Each tick recomputes the
                    // time left from endTimestamp, so the text follows the wall clock instead of
                    // the timer's count. For example, with the end 90 s away it ticks about once a
                    // second for about 90 s. It stops once the sheet's view is gone.
                    timer?.cancel()
                    // A non-positive millisUntilEnd makes CountDownTimer call onFinish at start
                    // without ticking, so an ended leaderboard keeps the text set just above.
                    timer = object : CountDownTimer(millisUntilEnd, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Checking view first keeps the tick from touching the binding once
                            // the fragment's view has been destroyed. The timer then cancels
                            // itself.
                            if (sheet.view == null) {
                                cancel()
                                return
                            }
                            val formatDuration = DateUtils.formatDuration(
                                Math.max(
                                    0L,
                                    DateUtils.getMillisUntilEnd(sheet.assetLeaderboard.endTimestamp)
                                )
                            )
                            sheet.binding.timeLeftText.text = formatDuration
                        }

                        override fun onFinish() {
                        }
                    }.start()
                }
            }

            1 -> {
                val isLoading = value as Boolean
                // Only the finished state is handled. A true emission leaves the sheet's views
                // untouched.
                val sheet = target as AssetLeaderboardRankingBottomSheetFragment
                if (!isLoading) {
                    // The loaded ranking, then the panel below it.
                    sheet.binding.composeView.setContent {
                        Column {
                            AssetLeaderboardRankingBottomSheetFragmentSubscribeContent(sheet)()
                            AssetLeaderboardSubscriptionPanel(
                                onAuthClick = { sheet.showSignInBottomSheet() }
                            )
                        }
                    }
                    sheet.binding.composeView.disposeComposition()

                    // dialog is null when the fragment has no dialog. In that case the show
                    // listener is not applied.
                    sheet.dialog?.let { dialog ->
                        BaseBottomSheetDialogFragment.applyShowListener(dialog)
                    }
                }
            }

            2 -> {
                val isLoading = value as Boolean
                val sheet = target as HowToWinTicketsBottomSheetFragment
                // Loading shows only the spinner. Finishing fills the panels first and swaps the
                // loading view for the content last.
                when (isLoading) {
                    true -> {
                        sheet.binding.loadingView.visibility = View.VISIBLE
                        sheet.binding.contentView.visibility = View.GONE
                    }
                    false -> {
                        // Without an unlock level, earnMoreTickets keeps whatever levels it
                        // already had.
                        if (sheet.viewModel.unlockLevel != null) {
                            sheet.binding.earnMoreTickets.setUnlockLevels(sheet.viewModel.unlockLevel!!)
                        }
                        if (sheet.viewModel.draw != null) {
                            // The weekly draw panel appears only when three conditions all hold: a
                            // draw exists, contests are enabled, and the remote config integer
                            // differs from -2. If any one fails, the panel is hidden.
                            if (PrefsUtils.contestEnabled && RemoteConfig.getIntValue("app_onboarding_draw", 1) != -2) {
                                sheet.binding.weeklyDrawPanel.setData(sheet.requireActivity(), sheet.viewModel.draw!!)
                                sheet.binding.weeklyDrawPanel.visibility = View.VISIBLE
                            } else {
                                sheet.binding.weeklyDrawPanel.visibility = View.GONE
                            }
                        } else {
                            sheet.binding.weeklyDrawPanel.visibility = View.GONE
                        }
                        // Extra rewards are hidden on every finished load, whatever the data.
                        sheet.binding.extraRewards.visibility = View.GONE

                        sheet.binding.loadingView.visibility = View.GONE
                        sheet.binding.contentView.visibility = View.VISIBLE
                    }
                }
            }

            3 -> {
                val isLoading = value as Boolean
                // Here the target is the view binding itself, not a fragment. Only a true flag
                // changes anything; false leaves the views as they are.
                val binding = target as BottomSheetMiningBinding
                if (isLoading) {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.contentView.visibility = View.GONE
                }
            }

            4 -> {
                val isLoading = value as Boolean
                val sheet = target as MiningTeamBottomSheetFragment
                // In this branch the content is never hidden during loading; only the spinner is
                // toggled.
                if (isLoading) {
                    sheet.binding.loadingView.visibility = View.VISIBLE
                } else {
                    sheet.binding.loadingView.visibility = View.GONE

                    // A null reward gives null text, which the TextView shows as empty, and a null
                    // icon source is passed on to the image loader.
                    sheet.binding.rewardForFriendText.text =
                        sheet.viewModel.virtualTokenReward?.getValue()
                    ImageUtils.loadImageFromAny(
                        sheet.context,
                        sheet.binding.rewardForFriendIcon,
                        sheet.viewModel.virtualTokenReward?.icon
                    )

                    // The list, empty state and panel are switched together, so exactly one of the
                    // two states shows. Panel data is set only when there are friends.
                    if (sheet.viewModel.friends.isEmpty()) {
                        sheet.binding.friendsList.visibility = View.GONE
                        sheet.binding.emptyState.visibility = View.VISIBLE
                        sheet.binding.friendsPanel.visibility = View.GONE
                    } else {
                        sheet.binding.friendsList.visibility = View.VISIBLE
                        sheet.binding.emptyState.visibility = View.GONE
                        sheet.binding.friendsPanel.visibility = View.VISIBLE

                        sheet.binding.friendsPanel.setData(sheet.viewModel.friends)
                    }
                }
            }

            5 -> {
                // A null list means loading; any non-null list, even an empty one, counts as
                // loaded.
                val levels = value as ArrayList<Level>?
                val sheet = target as MultiplierBottomSheetFragment
                if (levels != null) {
                    sheet.binding.loadingView.visibility = View.GONE
                    sheet.binding.levelsList.visibility = View.VISIBLE

                    // The adapter's unlock level is set before its items are replaced, so rebound
                    // rows see the current value.
                    sheet.adapter.unlockLevel = sheet.viewModel.unlockLevel
                    // The scroll below targets position level-1: level 5 scrolls to 4, while level
                    // 1 or 0 scrolls to 0. Its !! throws if no user is logged in.
                    sheet.adapter.replaceItems(levels)

                    // scroll to current level
                    sheet.binding.levelsList.scrollToPosition(
                        Math.max(
                            Profile.getLoggedInUser()!!.level - 1,
                            0
                        )
                    )
                } else {
                    // A null emission returns the sheet to its loading look.
                    sheet.binding.loadingView.visibility = View.VISIBLE
                    sheet.binding.levelsList.visibility = View.GONE
                }
            }

            6 -> {
                val isLoading = value as Boolean
                val sheet = target as PiggyBankBottomSheetFragment
                // Refreshed on every emission, like the leaderboard list in selector 0.
                sheet.binding.transactions.refresh()
                // Content is shown only when loading has ended and settings exist. A finished load
                // with null settings leaves the progress container showing.
                if (!isLoading && sheet.viewModel.settings != null) {
                    sheet.binding.progressContainer.visibility = View.GONE
                    sheet.binding.contentView.visibility = View.VISIBLE
                    // The bank counts as reached once tickets equal or exceed capacity. For
                    // example, capacity 100 with 100 tickets takes the reached branch, while 99
                    // tickets keeps the progress hint.
                    if (sheet.viewModel.settings!!.piggyBankCapacity > sheet.viewModel.piggyBankTickets) {
                        sheet.binding.descriptionText.text = sheet.requireContext().getString(R.string.description_piggy_bank)
                        sheet.binding.reachedButton.visibility = View.GONE
                        sheet.binding.progressHint.visibility = View.VISIBLE
                        sheet.binding.reachedHint.visibility = View.GONE
                    } else {
                        sheet.binding.descriptionText.text = sheet.requireContext().getString(R.string.description_piggy_bank_reached)
                        sheet.binding.reachedButton.visibility = View.VISIBLE
                        sheet.binding.progressHint.visibility = View.GONE
                        sheet.binding.reachedHint.visibility = View.VISIBLE
                    }
                    // The progress view is given the settings and ticket count in both cases,
                    // after the text and buttons are chosen.
                    sheet.binding.progressView.setData(sheet.viewModel.settings!!, sheet.viewModel.piggyBankTickets)

                    // Passing 0 to setIcon clears the reached button's icon.
                    if (Utility.shouldHideButtonIcons()) {
                        sheet.binding.reachedButton.setIcon(0)
                    }

                    // The hint shows only when the stored flag is false, and true is stored at
                    // once, so later emissions hide it. With no stored value, the default true
                    // hides it.
                    val firstShown = UnchangingPrefsUtils.getBooleanPref("show_piggy_bank_dialog_onboarding", true)
                    if (!firstShown) {
                        UnchangingPrefsUtils.putBooleanPref("show_piggy_bank_dialog_onboarding", true)
                        sheet.binding.onboardingHint.visibility = View.VISIBLE
                        sheet.binding.onboardingHint.startPulseAnimation()
                    } else {
                        sheet.binding.onboardingHint.visibility = View.GONE
                    }
                }
            }

            7 -> {
                val profile = value as Profile?
                val sheet = target as ProfileBottomSheetFragment
                if (profile != null) {
                    // Only the value 1 hides logout and edit. Other values do not set these views
                    // back to visible.
                    val isAnonymousUserForModeration = profile.isAnonymous
                    if (isAnonymousUserForModeration == 1) {
                        sheet.binding.anonymousHint.visibility = View.VISIBLE
                        sheet.binding.logoutButton.visibility = View.GONE
                        sheet.binding.editButton.visibility = View.GONE
                    }
                    ImageUtils.loadImageWithPlaceholder(
                        sheet.requireContext(),
                        sheet.binding.avatarImage, profile.photo, R.drawable.ic_avatar_placeholder
                    )
                    sheet.binding.fullName.text = profile.fullName
                    // The nickname is shown with an @ prefix.
                    sheet.binding.nickname.text = "@${profile.nickName}"
                    sheet.binding.statsView.refresh()
                }
            }

            8 -> {
                val game = value as NewGame?
                val sheet = target as SearchGameBottomSheetFragment
                // A found game clears the adapter and inserts one result at position 0 with a
                // score of 0. A null game shows only the no-results view.
                if (game != null) {
                    sheet.binding.progressView.visibility = View.VISIBLE
                    sheet.binding.hintView.visibility = View.GONE
                    sheet.binding.noResultsView.visibility = View.GONE

                    //reset old results
                    sheet.adapter.items.clear()
                    // Notifying after the clear, before the insert, keeps the adapter's view of
                    // the list in step with items at each step.
                    sheet.adapter.notifyDataSetChanged()

                    // show game results
                    sheet.adapter.items.add(0, GameHighScore(game, 0))
                    sheet.adapter.notifyItemInserted(0)
                } else {
                    sheet.binding.progressView.visibility = View.GONE
                    sheet.binding.hintView.visibility = View.GONE
                    sheet.binding.noResultsView.visibility = View.VISIBLE
                }
            }

            9 -> {
                val isLoading = value as Boolean
                val sheet = target as ShopBottomSheetFragment
                if (!isLoading) {
                    // shopItems is rebuilt on each finished load, keeping only items for which
                    // hasPremiumPass() is true, and fillAdapter then reads it.
                    sheet.shopItems.clear()
                    val model = sheet.viewModel
                    for (item in model.items) {
                        if (item.hasPremiumPass()) {
                            sheet.shopItems.add(item)
                        }
                    }
                    sheet.fillAdapter()
                }
            }

            else -> {
                // Runs for selector 10 and every other unmatched selector, on every emission,
                // reading only the view model and never value.
                val sheet = target as SquadBottomSheetFragment
                if (sheet.viewModel.invitedUsers.isEmpty()) {
                    sheet.binding.emptyState.visibility = View.VISIBLE
                    sheet.binding.friendsPanel.visibility = View.GONE
                } else {
                    sheet.binding.emptyState.visibility = View.GONE
                    sheet.binding.friendsPanel.visibility = View.VISIBLE
                    sheet.binding.friendsPanel.setData(
                        sheet.viewModel.invitedUsers,
                        sheet.viewModel.pageIndex
                    )
                }
                sheet.binding.yourRewardText.text = sheet.viewModel.selectedToken?.getValue()
                ImageUtils.loadImageFromAny(
                    sheet.context,
                    sheet.binding.yourRewardIcon,
                    sheet.viewModel.selectedToken?.icon
                )
                // A null other token counts as 0 micro tokens, so the friend reward row is hidden.
                if ((sheet.viewModel.otherToken?.amountMicroToken ?: 0L) > 0L) {
                    sheet.binding.friendRewardLayout.visibility = View.VISIBLE
                    sheet.binding.friendRewardText.text = sheet.viewModel.otherToken?.getValue()
                    ImageUtils.loadImageFromAny(
                        sheet.context,
                        sheet.binding.friendRewardIcon,
                        sheet.viewModel.otherToken?.icon
                    )
                } else {
                    sheet.binding.friendRewardLayout.visibility = View.GONE
                }
                // A null or zero minimum level hides the description. A level of 5 shows it with 5
                // placed into the string.
                val level1 =
                    sheet.viewModel.squadInfo?.squadSettings?.referralMinimumGameLevelForActivation
                        ?: 0
                if (level1 > 0) {
                    sheet.binding.squadDescription.visibility = View.VISIBLE
                    sheet.binding.squadDescription.text = sheet.getString(
                        R.string.text_squad_description_new,
                        sheet.viewModel.squadInfo?.squadSettings?.referralMinimumGameLevelForActivation
                    )
                } else {
                    sheet.binding.squadDescription.visibility = View.GONE
                }
                val referralUsersDailyLimit =
                    sheet.viewModel.squadInfo?.squadSettings?.referralUsersDailyLimit ?: 0
                // A missing or zero daily limit hides its text; any positive limit is placed into
                // the string.
                if (referralUsersDailyLimit > 0) {
                    sheet.binding.dailyLimitText.visibility = View.VISIBLE
                    sheet.binding.dailyLimitText.text = sheet.getString(
                        R.string.text_you_can_get_maximum_x_rewards_daily,
                        sheet.viewModel.squadInfo?.squadSettings?.referralUsersDailyLimit
                    )
                } else {
                    sheet.binding.dailyLimitText.visibility = View.GONE
                }
                // With no logged-in user, the share URL text is empty.
                sheet.binding.shareUrlText.text = Profile.getLoggedInUser()?.shareUrl ?: ""
                sheet.binding.shareUrlLayout.setOnTouchListener(
                    PressEffectListener(
                        sheet.binding.shareUrlLayout,
                        PressEffectListener.Type.BUTTON_SOLID
                    )
                )
                // Both listeners are set again on every emission, replacing the earlier ones.
                sheet.binding.shareUrlLayout.setOnClickListener(SquadShareClickListener(sheet, 1))
                sheet.binding.inviteButton.visibility = View.GONE
                // Tickets the squad earned are claimed in the team earnings screen, once: the data
                // is delivered again when the sheet comes back, with that screen still shown.
                val earningsTag = Utility.simpleNameOf(TeamEarningsFragment::class.java)
                // A null reward counts as 0 tickets. The tag lookup keeps a second earnings screen
                // from being added while one is already in the fragment manager.
                if ((sheet.viewModel.squadInfo?.ticketsReward ?: 0) > 0 && sheet.parentFragmentManager.findFragmentByTag(earningsTag) == null) {
                    TeamEarningsFragment().show(sheet.parentFragmentManager, earningsTag)
                }
            }
        }
    }
}
