/*
 * Runs the play tab. refresh() asks PlayViewModel for data, and loaded(), a
 * PlayViewModel.PlayCallback method, rebuilds the play, draws and mining buttons, the quest bar,
 * the mining or progression view and the side icons from the model's state. A single
 * refreshRunnable is kept pending 5 seconds ahead on refreshHandler: refresh() and
 * scheduleRefresh() restart it and onPause removes it. User actions batch RPC requests through
 * viewModel.makeApiCalls, open bottom sheets and dialogs, or launch a game. Launching a game sets
 * a flag so that the next onResume checks for an ad once. The mining sheets, the rewarded-ad
 * observer and levelClaimed all lead back into refresh() or a delayed PlayRunnable.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.ClaimLevelRpcRequest
import com.galvibex.android.app.client.rpc.request.ClaimMiningRpcRequest
import com.galvibex.android.app.client.rpc.request.GetProfileCoversRpcRequest
import com.galvibex.android.app.client.rpc.request.PurchaseMiningBoostRpcRequest
import com.galvibex.android.app.client.rpc.request.StartMiningRpcRequest
import com.galvibex.android.app.compose.style.TextHeadline3
import com.galvibex.android.app.compose.view.game.QuestProgressBar
import com.galvibex.android.app.compose.view.mining.MiningCustom
import com.galvibex.android.app.compose.view.streak.StreakView
import com.galvibex.android.app.databinding.FragmentPlayBinding
import com.galvibex.android.app.exceptions.fadeIn
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.model.AssetPack
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.model.Lives
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.PromoEvent
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.MiningBooster
import com.galvibex.android.app.model.mining.MiningUpgrade
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.DrawsBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningBoosterBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomUpgradeBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.SquadBottomSheetFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimLevelRewardDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimRewardDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.LivesInfoDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.OutOfLivesDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.ReferralRewardDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.play.LeftIconsView
import com.galvibex.android.app.view.play.RightIconsView
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.PlayViewModel
import kotlin.jvm.internal.Ref

class PlayFragment : Fragment(), PromoEvent.Callback, PlayViewModel.PlayCallback, HomeActivity.PlayFragmentInterface,
    HomeActivity.PromoShopItemsCallback {

    lateinit var viewModel: PlayViewModel
    lateinit var binding: FragmentPlayBinding

    /**
     * Set by onPlayClicked just before a game is launched. onResume clears it and asks
     * adGameHelper to check for an ad for the current game id, or 0 when there is no game, so the
     * check runs once per launch.
     */
    private var shouldShowAdOnResume = false
    private var comeFromRegistration = false
    /**
     * When true, stopPlayAnimation clears the play button's animation, and restartRefresh leaves
     * the pending refresh where it is.
     */
    var animating = false
    var animation: Animation? = null

    /**
     * Replaced by onPromoShopItemsLoaded and read by updateRightIconsView on every recomposition
     * of the right icons. It starts empty, so the icons can render before the items arrive.
     */
    private var promoShopItems: ArrayList<ShopItem> = arrayListOf()

    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Main-looper handler used only for refreshRunnable. scheduleRefresh removes any earlier post
     * before adding a new one, so at most one refresh is pending.
     */
    val refreshHandler = Handler(Looper.getMainLooper())
    val refreshRunnable = PlayRunnable(this, 1)

    companion object {
        // The flag is set on the new instance before it is attached, so it is already in place
        // when loaded() runs.
        fun newInstance(comeFromRegistration: Boolean): PlayFragment {
            val fragment = PlayFragment()
            fragment.comeFromRegistration = comeFromRegistration
            return fragment
        }
    }

    /**
     * Passed into MiningCustom by setMining. Each action goes through the view model's mining, and
     * an id of 0 is sent when there is no main mining.
     */
    private val miningCallback = object : MiningCustomBottomSheetFragment.Callback {
        override fun onMiningSessionEnd() {
            refresh()
        }

        override fun claim() {
            // Claim and start go out as one batch in this order, so a new session starts right
            // after the old one is collected.
            var requests = ArrayList<BaseJsonRpcRequest>()
            requests.add(ClaimMiningRpcRequest(viewModel.mainMining?.id ?: 0))
            requests.add(StartMiningRpcRequest(viewModel.mainMining?.id ?: 0))
            viewModel.makeApiCalls(requests)
        }

        override fun boost() {
            // Requires viewModel.mainMining to be non-null both when the sheet opens and when its
            // upgrade button is pressed. Booster types other than ADS and CURRENCY do nothing.
            MiningBoosterBottomSheetFragment.show(activity, viewModel.mainMining!!, object : MiningBoosterBottomSheetFragment.Callback {
                override fun onMiningBoosterUpgradeClicked() {
                    var booster: MiningBooster = viewModel.mainMining!!.booster
                    when (booster.type) {
                        MiningBooster.Type.ADS -> {
                            // The ad is offered only when a helper exists and reports an ad as
                            // available. The observer is registered before the ad action is sent
                            // so that the resulting state change is not missed.
                            if (AppController.rewardedVideoHelper != null && AppController.rewardedVideoHelper!!.isAdAvailable) {
                                // observeForever is not tied to this fragment's lifecycle, so
                                // adObserver has to remove itself once a final state arrives.
                                AppController.rewardedVideoHelper!!.state.observeForever(adObserver)
                                AppController.rewardedVideoHelper!!.sendAdAction(
                                    AdSaveActionRpcRequest.Companion.DataModel(
                                        null,
                                        AdSaveActionRpcRequest.AD_GET_GET_MINING_BOOSTER,
                                        AdSaveActionRpcRequest.AD_TYPE_REWARDED,
                                        AdSaveActionRpcRequest.AD_PLACE_MINING,
                                        AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE,
                                        0, 1f, false, viewModel.mainMining!!.id)
                                )
                            }
                        }
                        // Paying with currency needs no ad. The purchase request goes through the
                        // same batch call as the other mining actions.
                        MiningBooster.Type.CURRENCY -> {
                            var requests = ArrayList<BaseJsonRpcRequest>()
                            requests.add(PurchaseMiningBoostRpcRequest(viewModel.mainMining!!.id))
                            viewModel.makeApiCalls(requests)
                        }
                        else -> {}
                    }
                }
            })
        }

        override fun upgrade() {
            // Refreshes after the upgrade sheet closes, so the mining view picks up any new
            // upgrade levels.
            MiningCustomUpgradeBottomSheetFragment.show(viewModel.mainMining!!, activity, object : BaseBottomSheetDialogFragment.DismissCallback {
                override fun dismissed() {
                    refresh()
                }

            })
        }

    }

    /**
     * Listens only for the final ad states. REWARDED and NOT_REWARDED each detach the observer,
     * and other states keep it attached.
     */
    private val adObserver = object : Observer<RewardedVideoHelper.State> {
        override fun onChanged(it: RewardedVideoHelper.State) {
            when (it) {
                RewardedVideoHelper.State.REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    // The follow-up runs one second after the reward, on a handler created in the
                    // callback's thread.
                    Handler().postDelayed(PlayRunnable(this@PlayFragment, 0), 1000)
                }
                RewardedVideoHelper.State.NOT_REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                }
                else -> {}
            }
        }
    }

    /**
     * The view model is scoped to this fragment, and it gets a back-reference so it can call
     * loaded() and levelClaimed().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProviders.of(this).get(PlayViewModel::class.java)
        binding = FragmentPlayBinding.inflate(inflater, container, false)

        // Without a context, the bare inflated view is returned without any binding variables or
        // listeners set.
        if (context == null) {
            return binding.root
        }

        binding.fragment = this
        viewModel.playFragment = this
        binding.userBalanceView.showPlusBtn()
        binding.userBalanceView.showSecondRow(true)
        binding.userBalanceView.enableAvatarClickListener()

        (activity as HomeActivity).refreshTabs()

        binding.playBtn.setOnTouchListener(PressEffectListener(binding.playBtn, PressEffectListener.Type.BUTTON_SOLID))

        binding.root.setOnTouchListener(FragmentTouchListener(this, 1))

        return binding.root
    }

    /**
     * The isInitialized check matters because this hint can arrive before onCreateView has
     * assigned viewModel. Reading the lateinit property then would throw.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && ::viewModel.isInitialized) {
            refresh()
        }
    }

    /**
     * refresh() also re-posts the refresh timer that onPause removed.
     */
    override fun onResume() {
        super.onResume()
        refresh()
        if (shouldShowAdOnResume) {
            shouldShowAdOnResume = false
            viewModel.adGameHelper.checkAndShowAd(viewModel.game?.id ?: 0)
        }
        binding.userBalanceView.updateAvatar()
    }

    /**
     * Removes the pending refresh so it cannot fire while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        refreshHandler.removeCallbacks(refreshRunnable)
        stopPlayAnimation()
    }

    /**
     * Shows the ticket-reward dialog only for a non-null token with a positive micro amount while
     * the fragment is added. Otherwise nothing happens.
     */
    fun showLevelReward(levelTokenRewardResJson: VirtualToken?) {
        if (levelTokenRewardResJson != null && levelTokenRewardResJson.amountMicroToken > 0L && isAdded) {

            // The level shown is the first mission's level minus one. For example, a first mission
            // at level 5 shows level 4, and an empty mission list shows 1.
            val dialogFragment = ClaimLevelRewardDialogFragment.newInstance(levelTokenRewardResJson.tokenInt,
                    if (viewModel.levelMissions.isNotEmpty()) viewModel.levelMissions[0].level - 1 else 1)
            dialogFragment.show(requireActivity().supportFragmentManager, ClaimLevelRewardDialogFragment.TAG)
        }
    }

    /**
     * Everything below runs only while the fragment is added and the view model holds at least one
     * level mission. The first step asks the activity for promo shop items, which come back
     * through onPromoShopItemsLoaded.
     */
    override fun loaded() {
        if (isAdded && !viewModel.levelMissions.isEmpty()) {
            (activity as HomeActivity).loadPromoShopItems(this)
            binding.loadingView.visibility = View.GONE

            if (isAdded && !viewModel.levelMissions.isEmpty()) {
                // The old composition is disposed before new content is set, so the bar is rebuilt
                // from the current missions.
                binding.questProgressBarComposeView.disposeComposition()
                binding.questProgressBarComposeView.setContent {
                    // The total is the mission count minus one, and progress is one past the last
                    // finished index. For example, six missions with indices 0 to 2 finished give
                    // 5 and 3, and no finished mission gives 0.
                    QuestProgressBar(viewModel.levelMissions.size - 1,
                        viewModel.levelMissions.indexOfLast { it.finished } + 1,
                            viewModel.levelRewardPack?.closedImage, false)
                    }
            }

            binding.miningPlayButtonLayout.visibility = View.VISIBLE

            if (viewModel.levelRewardPack?.closedImage != null) {
                ImageUtils.loadImageCenterInside(context, binding.claimChest, viewModel.levelRewardPack?.closedImage)
            }

            // When a level claim is pending, the main button becomes a gold Claim button showing
            // the chest. The streak flame and the level text are hidden.
            if (viewModel.levelClaimAvailable) {
                binding.miningPlayButtonBackground.setData(ButtonView.Type.GOLD, ButtonView.Size.DEFAULT, ButtonView.State.DEFAULT)
                binding.currentLevelText.text = getString(R.string.button_claim)
                binding.currentLevelText2.visibility = View.GONE

                binding.streakFlameComposeView.visibility = View.GONE
                binding.claimChest.visibility = View.VISIBLE
            } else {
                // A missing streak counts as 1. Only a streak of 2 or more switches the button to
                // the STREAK style and shows the flame with the streak number.
                if ((viewModel.streak?.currentStreak ?: 1) > 1) {
                    binding.currentLevelText2.setTextColor(ContextCompat.getColor(requireContext(), R.color.cta_text_5))

                    binding.streakFlameComposeView.setContent {
                        StreakView(
                            modifier = Modifier.size(64.dp),
                            textStyle = TextHeadline3,
                            textColor = colorResource(id = R.color.white),
                            streakNumber = viewModel.streak?.currentStreak!!,
                            paddingStart = 14.dp)
                    }
                    binding.streakFlameComposeView.visibility = View.VISIBLE

                    binding.miningPlayButtonBackground.setData(ButtonView.Type.STREAK, ButtonView.Size.DEFAULT, ButtonView.State.DEFAULT)
                } else {
                    binding.streakFlameComposeView.visibility = View.GONE
                    binding.currentLevelText2.setTextColor(ContextCompat.getColor(requireContext(), R.color.body_text_1))

                    binding.miningPlayButtonBackground.setData(ButtonView.Type.GREEN, ButtonView.Size.DEFAULT, ButtonView.State.DEFAULT)
                }
                // Shows the current mission's overall order, or 1 when there is no current
                // mission.
                binding.currentLevelText2.text = getString(R.string.text_level, viewModel.currentMission?.overallMissionOrder ?: 1)

                binding.currentLevelText2.visibility = View.VISIBLE
                binding.claimChest.visibility = View.GONE
                binding.currentLevelText.text = getString(R.string.text_play)
            }

            binding.playBtn.setOnClickListener(PlayClickListener(this, 1))

            // Once draw onboarding is reached, the draws button opens the draws flow. Otherwise it
            // shows a lock and a tooltip listener.
            if (PrefsUtils.isDrawOnboarding()) {
                binding.drawsBtn.setOnTouchListener(PressEffectListener(binding.drawsBtn, PressEffectListener.Type.BUTTON_SOLID))
                binding.weeklyDrawBadge.setImageResource(R.drawable.img_red_badge)
                binding.drawsBtn.setOnClickListener(PlayClickListener(this, 2))

                // The red badge stays visible until the draws sheet clears "show_weekly_draw_info".
                if (PrefsUtils.getBooleanPref("show_weekly_draw_info", true)) {
                    binding.weeklyDrawBadge.visibility = View.VISIBLE
                } else {
                    binding.weeklyDrawBadge.visibility = View.GONE
                }

                binding.drawButtonBackground.setData(ButtonView.Type.PURPLE, ButtonView.Size.DEFAULT, ButtonView.State.DEFAULT)
                Utility.setGrayscale(binding.drawImage, false)
                binding.drawText.setTextColor(ContextCompat.getColor(requireContext(), R.color.body_text_6))
                binding.drawText.text = getString(R.string.text_draws)
            } else {
                // The locked label shows one more than the config value. With the default of 1 it
                // reads level 2, and the same number goes to the tooltip listener.
                val drawLevel = RemoteConfig.getIntValue("app_onboarding_draw", 1) + 1
                binding.drawsBtn.setOnClickListener(PlayTooltipClickListener(this, drawLevel, 0))
                binding.weeklyDrawBadge.setImageResource(R.drawable.img_lock_new)
                binding.weeklyDrawBadge.visibility = View.VISIBLE
                binding.drawButtonBackground.setData(ButtonView.Type.GOLD, ButtonView.Size.DEFAULT, ButtonView.State.DISABLED)
                Utility.setGrayscale(binding.drawImage, true)
                binding.drawText.setTextColor(ContextCompat.getColor(requireContext(), R.color.cta_text_4))
                binding.drawText.text = getString(R.string.text_level, drawLevel)

            }

            // The default of 3 is used when the config has no value. The same check decides both
            // how the mining button looks and whether the mining view replaces the progression
            // path.
            val miningLevel = RemoteConfig.getIntValue("app_onboarding_mining", 3)
            if (PrefsUtils.isMissionStepReached(miningLevel, false)) {
                binding.miningBtn.setOnTouchListener(PressEffectListener(binding.miningBtn,
                        PressEffectListener.Type.BUTTON_SOLID))
                binding.miningBtn.setOnClickListener(PlayClickListener(this, 3))

                binding.miningButtonBackground.setData(ButtonView.Type.GOLD, ButtonView.Size.DEFAULT, ButtonView.State.DEFAULT)

                binding.badge.setImageResource(R.drawable.img_red_badge)
                // The same badge view serves both states. Here it shows the red image only while
                // at least one upgrade is available, and in the locked branch it shows the lock
                // image.
                if (viewModel.upgradableCount > 0) {
                    binding.badge.visibility = View.VISIBLE
                } else {
                    binding.badge.visibility = View.GONE
                }

                Utility.setGrayscale(binding.miningImage, false)
                binding.miningText.setTextColor(ContextCompat.getColor(requireContext(),
                        R.color.body_text_3))

                binding.miningText.text = getString(R.string.text_mining)
            } else {
                // The third argument is 1 here and 0 for the draws button. Both buttons share the
                // tooltip listener class.
                binding.miningBtn.setOnClickListener(
                    PlayTooltipClickListener(
                        this,
                        miningLevel + 1,
                        1
                    )
                )
                binding.badge.setImageResource(R.drawable.img_lock_new)
                binding.badge.visibility = View.VISIBLE
                binding.miningButtonBackground.setData(ButtonView.Type.GOLD, ButtonView.Size.DEFAULT, ButtonView.State.DISABLED)
                Utility.setGrayscale(binding.miningImage, true)

                binding.miningText.setTextColor(ContextCompat.getColor(requireContext(), R.color.cta_text_4))
                binding.miningText.text = getString(R.string.text_level, miningLevel + 1)
            }

            // The mining view is shown only when mining is unlocked and a main mining exists.
            // Otherwise the scrollable progression path with the level missions is shown.
            if (PrefsUtils.isMissionStepReached(miningLevel, false) && viewModel.mainMining != null) {
                binding.nestedScrollView.visibility = View.GONE
                binding.miningComposeView.visibility = View.VISIBLE

                setMining(arrayListOf())

            } else {
                binding.nestedScrollView.visibility = View.VISIBLE
                binding.miningComposeView.visibility = View.GONE

                binding.progressionPath.setData(viewModel.levelMissions)
                // Posted to the scroll view's queue, so it runs after the current code has
                // finished setting the path's data.
                binding.nestedScrollView.post(PlayRunnable(this, 2))
            }

            binding.leftIconsView.setContent {
                LeftIconsView(activity as HomeActivity, viewModel.miningEvents.isNotEmpty())
            }
            binding.leftIconsView.disposeComposition()

            updateRightIconsView()

            // Finds the lowest overallMissionOrder and the last finished mission in list order.
            // The finished mission's order and level are then stored in prefs.
            if (!viewModel.levelMissions.isEmpty()) {
                var maxLevelMission = Int.MAX_VALUE
                var finishedMission: LevelMission? = null
                for (levelMission in viewModel.levelMissions) {
                    if (maxLevelMission > levelMission.overallMissionOrder) {
                        maxLevelMission = levelMission.overallMissionOrder
                    }
                    if (levelMission.finished) {
                        finishedMission = levelMission
                    }
                }
                // When nothing is finished, a placeholder one step below the lowest order is used,
                // never below 0, at the first mission's level. For example, orders 11 to 15 with
                // none finished store order 10.
                if (finishedMission == null) {
                    finishedMission = LevelMission()
                    finishedMission.overallMissionOrder = Math.max(maxLevelMission - 1, 0)
                    finishedMission.level = viewModel.levelMissions[0].level
                }

                PrefsUtils.putIntPref(finishedMission.overallMissionOrder, "finished_mission_order")
                PrefsUtils.putIntPref(finishedMission.level, "finished_level")

                // The default is 8. Past that step, while the unchanging flag is false, profile
                // covers are requested if no avatars are loaded. Once avatars are present, the
                // flag is set to true and this branch stops running.
                val updateProfileLevel = RemoteConfig.getIntValue("app_onboarding_update_profile", 8)
                if (PrefsUtils.isMissionStepReached(updateProfileLevel, false)) {
                    val unchangingPrefs = UnchangingPrefsUtils.getBooleanPref("show_update_profile_onboarding", true)
                    if (!unchangingPrefs) {
                        if (viewModel.avatars.isEmpty()) {
                            val requests = ArrayList<BaseJsonRpcRequest>()
                            requests.add(GetProfileCoversRpcRequest())
                            viewModel.makeApiCalls(requests)
                        } else {
                            UnchangingPrefsUtils.putBooleanPref("show_update_profile_onboarding", true)
                        }
                    }
                }

                if (activity != null) {
                    (activity as HomeActivity).refreshTabs()
                }
            }

            viewModel.currentMission
            binding.userBalanceView.refresh()
            binding.userBalanceView.setLivesDataFun(viewModel.lives)

            if (comeFromRegistration) {
                comeFromRegistration = false
            }

            // For an anonymous user (isAnonymous == 1), the got_first_cash flag is cleared before
            // the save-money sign-up dialog is shown, so the dialog appears once per flag.
            if (Profile.getLoggedInUser() != null && Profile.getLoggedInUser()!!.isAnonymous == 1 && PrefsUtils.getBooleanPref("got_first_cash", false)) {
                PrefsUtils.putBooleanPref("got_first_cash", false)
                val signUpSaveDialog = SignUpDialogFragment.newInstance(SignUpDialogFragment.Companion.Type.SAVE_MONEY, null)
                signUpSaveDialog.show(requireFragmentManager(), SignUpDialogFragment.TAG)
            }

            // The reward of a referral that Utility.saveReferral kept is offered once.
            if (PrefsUtils.getBooleanPref("pref_show_referral", false)) {
                PrefsUtils.putBooleanPref("pref_show_referral", false)
                ReferralRewardDialogFragment.newInstance().show(requireActivity().supportFragmentManager, ReferralRewardDialogFragment.TAG)
            }
        }
    }

    /**
     * Splits the level rewards: the level's ticket reward is held back and shown separately
     * through showLevelReward. All other tokens go into the reward dialog.
     */
    override fun levelClaimed(reward: ArrayList<VirtualToken>, levelClaimed: Int?) {
        if (isAdded) {
            FirebaseAnalyticsUtils.logEvent2(requireContext(), "level_claimed", Bundle())
            val finalReward = ArrayList<VirtualToken>()
            // Non-null only when the level reward token is a ticket.
            val ticket = viewModel.levelRewardToken
                    ?.takeIf { it.type == Token.Type.TICKET }
            var ticketRemoved = false
            // Drops at most one ticket whose micro amount matches the held-back ticket. For
            // example, coins 100 plus a ticket of 2 against a held ticket of 2 leaves only the
            // coins, and a second ticket of 2 would be kept.
            for (token in reward) {
                if (token.currency.type == Token.Type.TICKET) {
                    if (ticket != null &&
                            ticket.amountMicroToken == token.amountMicroToken &&
                            !ticketRemoved) {
                        ticketRemoved = true
                    } else {
                        finalReward.add(token)
                    }
                } else {
                    finalReward.add(token)
                }
            }
            val levelRewardPack: AssetPack? = viewModel.levelRewardPack
            // When the dialog is shown, the ticket dialog follows after it closes. With no
            // remaining rewards or no reward pack, the ticket dialog is shown right away. The
            // level falls back to the first mission's level.
            if (finalReward.isNotEmpty() && levelRewardPack != null) {
                levelRewardPack.openedReward = finalReward
                val dialogFragment = ClaimRewardDialogFragment.newInstance(levelRewardPack, null,
                        null,
                        levelClaimed ?: viewModel.levelMissions[0].level,
                        ClaimRewardDialogFragment.Type.LEVEL_REWARD,
                        false, callback = object : ClaimRewardDialogFragment.Callback {
                    override fun onClaimRewardDialogDismissed(rewards: ArrayList<VirtualToken>) {
                        showLevelReward(ticket)
                    }
                })
                dialogFragment.show(childFragmentManager, ClaimRewardDialogFragment.TAG)
            } else {
                showLevelReward(ticket)
            }
            // Runs as soon as the dialogs are scheduled, without waiting for them to close.
            refresh()
        }
    }

    /**
     * Draws the mining view from the view model's main mining and upgrades, passing the given
     * upgraded list through to MiningCustom. loaded() calls it with an empty list.
     */
    fun setMining(upgradedMinings: ArrayList<MiningUpgrade>) {
        // Upgrades whose level changed since the previous load
        val animated = Ref.ObjectRef<ArrayList<MiningUpgrade>>()
        animated.element = arrayListOf()
        for (u in viewModel.miningUpgrades) {
            // An old level of -1 means no earlier level is known. Only upgrades whose level
            // actually changed are animated.
            if (u.oldUpgradeLevel != -1 && u.oldUpgradeLevel != u.currentUpgradeLevel) {
                animated.element.add(u)
            }
        }
        if (animated.element.isNotEmpty()) {
            // The changed upgrades are handed over 600 ms later, once the new content has been
            // set.
            Handler().postDelayed(FragmentRunnable(1, this, animated), 600)
        }

        with(binding.miningComposeView) {
            this.setContent {
                MiningCustom(viewModel.mainMining, miningCallback, true, viewModel.miningUpgrades, upgradedMinings)
            }
            disposeComposition()
        }

        // The village background fades in and becomes clickable only when the mining has a
        // village. Nothing here hides it again.
        if (viewModel.mainMining?.hasVillage() == true) {
            binding.villageBackground.fadeIn(0, 300)
            binding.villageBackground.setOnClickListener(PlayClickListener(this, 0))
        }
    }

    /**
     * Removing the callback first keeps a single pending refresh, five seconds after the latest
     * call.
     */
    fun scheduleRefresh() {
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.postDelayed(refreshRunnable, 5000)
    }

    /**
     * Does nothing unless an animation is marked as running. It clears both the flag and the
     * stored animation.
     */
    fun stopPlayAnimation() {
        if (animating) {
            animating = false
            binding.playBtn.clearAnimation()
            animation = null
        }
    }

    /**
     * RightIconsView reads the piggy bank data from the view model and the latest promo items from
     * promoShopItems.
     */
    fun updateRightIconsView() {
        binding.rightIconsView.setContent {
            RightIconsView(activity as HomeActivity, viewModel.piggyBankSettings,
                    viewModel.piggyBankAvailableTickets, promoShopItems)
        }
        binding.rightIconsView.disposeComposition()
    }

    override fun openWeeklyDraw() {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragment = DrawsBottomSheetFragment.newInstance()
        fragment.show(fragmentManager, fragment.tag)
    }

    /**
     * The items are stored first, so a later updateRightIconsView uses them even if the activity
     * is gone and the runnable is not run.
     */
    override fun onPromoShopItemsLoaded(shopItems: ArrayList<ShopItem>) {
        promoShopItems = shopItems

        activity?.runOnUiThread(FragmentRunnable(2, this, shopItems))
    }

    /**
     * Each of these handlers first runs the activity's back handling. Some then open their
     * destination, and the others stop there.
     */
    override fun openLink(linkUrl: String) {
        activity?.onBackPressed()
        Utility.openCustomTab(requireContext(), linkUrl)
    }

    fun refreshUserBalance() {
        binding.userBalanceView.refresh()
    }

    override fun openReferral() {
        activity?.onBackPressed()
        SquadBottomSheetFragment.show(activity)
    }

    override fun showDailyLeaderboard() {
        activity?.onBackPressed()
    }

    override fun showFirstMission() {
        activity?.onBackPressed()
    }

    override fun showGame(game: NewGame, screenName: ScreenName) {
        activity?.onBackPressed()
    }

    override fun showLotto() {
        activity?.onBackPressed()
        if (activity != null) {
            (activity as HomeActivity).showLottoSheet()
        }
    }

    override fun showRaffle() {
        activity?.onBackPressed()
        if (activity != null) {
            val homeActivity = activity as HomeActivity
            // Opens raffles by simulating a click on that tab of the home activity.
            homeActivity.tabs.clickedOnTab(homeActivity.tabs.RAFFLES)
        }
    }

    override fun moveToPrizeSection() {
        activity?.onBackPressed()
    }

    override fun moveToWheelSection() {
        activity?.onBackPressed()
        if (activity != null) {
            (activity as HomeActivity).showSpinSection()
        }
    }

    /**
     * Restarts the five-second timer and requests fresh data. Any exception is printed instead of
     * being thrown, which covers calls made before onCreateView.
     */
    override fun refresh() {
        try {
            stopPlayAnimation()
            refreshHandler.removeCallbacks(refreshRunnable)
            scheduleRefresh()
            viewModel.requestData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks run in this order: ignore clicks while loading, claim a pending level, show the
     * out-of-lives dialog, then launch the game. Each early return except the loading check
     * restarts the refresh timer.
     */
    fun onPlayClicked() {
        if (viewModel.loading) {
            return
        }

        if (viewModel.levelClaimAvailable) {
            var requests = ArrayList<BaseJsonRpcRequest>()
            requests.add(ClaimLevelRpcRequest(viewModel.game?.id ?: 0))
            viewModel.makeApiCalls(requests)
            scheduleRefresh()
            return
        }

        // Missing lives data does not block play. Only lives that report no life left open the
        // dialog.
        if (viewModel.lives?.haveLife() == false) {
            val dialogFragment = OutOfLivesDialogFragment.newInstance(viewModel.lives ?: Lives())
            dialogFragment.show(requireActivity().supportFragmentManager, LivesInfoDialogFragment.TAG)
            scheduleRefresh()
            return
        }

        try {
            if (viewModel.game == null || viewModel.currentMission == null) {
                return
            }
            // Set only once both a game and a current mission exist, right before the game
            // activity is launched.
            shouldShowAdOnResume = true
            NewGameActivity.navigateTo(requireContext(), viewModel.game, (activity as HomeActivity).gameplayResultLauncher)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While the play animation runs, the pending refresh is left as it is. Otherwise it is pushed
     * back to five seconds from now.
     */
    fun restartRefresh() {
        if (!animating) {
            refreshHandler.removeCallbacks(refreshRunnable)
            scheduleRefresh()
        }
    }
}
