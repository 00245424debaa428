/*
 * Shows rewards the player has earned, sometimes behind a closed asset pack or in-game chest, and
 * lets mission rewards be doubled by watching rewarded ads. newInstance fills public fields, and
 * onCreateView reads them to pick a title and choose between the chest, asset pack and direct
 * reveal flows. Those flows start ClaimRewardAnimRunnable through claimReward. Doubling runs
 * through ClaimRewardAdObserver, which updates rewardMultiplier and rewardedAdCount, and through
 * DoubleRewardCallback, which either saves the doubling on the server or dismisses.
 * dismissAllowingStateLoss reports the multiplied tokens to the callback once, then closes after
 * 400 ms.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.animation.LayoutTransition
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.compose.view.common.DrawWithBlendMode
import com.galvibex.android.app.databinding.FragmentDialogClaimRewardBinding
import com.galvibex.android.app.exceptions.fadeIn
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.AssetPack
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.ui.bottom_sheet.DismissDoubleBottomSheetFragment
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.claiming.NewClaimingRewardView

class ClaimRewardDialogFragment : BaseDialogFragment() {

    companion object {

        val TAG = Utility.simpleNameOf(ClaimRewardDialogFragment::class.java)

        fun newInstance(
            assetPack: AssetPack?,
            reward: ArrayList<VirtualToken>?,
            inGameReward: ArrayList<VirtualToken>? = null,
            level: Int? = null,
            type: Type = Type.REWARD,
            isPremium: Boolean = false,
            uuid: String? = null,
            callback: Callback? = null
        ) =
            ClaimRewardDialogFragment().apply {
                this.assetPack = assetPack
                this.rewards = reward
                this.inGameRewards = inGameReward
                this.level = level
                this.type = type
                this.premium = isPremium
                this.callback = callback
                this.uuid = uuid
            }
    }

    /**
     * These tokens are revealed directly or, for asset packs, shown before opening. They are also
     * the base amounts that are multiplied and returned on dismissal.
     */
    var rewards: ArrayList<VirtualToken>? = null
    /**
     * Mission in-game rewards, which stay hidden behind the closed chest until firstButton is
     * pressed.
     */
    var inGameRewards: ArrayList<VirtualToken>? = null
    var assetPack: AssetPack? = null
    var level: Int? = null
    var premium = false
    var callback: Callback? = null
    lateinit var binding: FragmentDialogClaimRewardBinding
    var uuid: String? = null
    /**
     * Counts rewarded ads completed in the current double prompt. The observer compares it with
     * doubleRewardChances, and showDoubleRewardPrompt resets it to 0.
     */
    var rewardedAdCount = 0
    var type = Type.REWARD
    /**
     * Read once per instance from remote config, defaulting to 1. A value of 0 makes the prompt go
     * straight to the final claim button.
     */
    val doubleRewardChances =
        RemoteConfig.getIntValue("app_double_rewards_chances", 1)
    /**
     * Holds the product of all doublings so far and is applied to every returned token amount.
     */
    var rewardMultiplier = 1

    /**
     * Several paths call dismiss: the buttons, a successful save, and the empty-reward check. This
     * flag makes the rewards reach the callback only once.
     */
    private var dismissRequested = false

    /**
     * A single observer instance, so its removeObserver call detaches exactly what the double
     * button registered.
     */
    val adObserver = ClaimRewardAdObserver(this)

    interface Callback {
        fun onClaimRewardDialogDismissed(rewards: ArrayList<VirtualToken>)
    }

    enum class Type {
        REWARD,
        MISSION_REWARD,
        LEVEL_REWARD
    }

    /**
     * Routes outside dismiss requests through the same reporting exit as the buttons.
     */
    override fun onDismissRequested() {
        dismissAllowingStateLoss()
    }

    /**
     * Clones each token before scaling so that the fragment's lists keep their base amounts. For
     * example, 500 micro tokens with a multiplier of 4 are reported as 2000. The callback runs
     * immediately. The real dismiss runs 400 ms later, only if the fragment is still added.
     */
    override fun dismissAllowingStateLoss() {
        if (dismissRequested) return
        dismissRequested = true
        val tokens = ArrayList<VirtualToken>()
        rewards?.forEach {
            val t = it.clone()
            t.amountMicroToken = t.amountMicroToken * rewardMultiplier
            tokens += t
        }
        inGameRewards?.forEach {
            val t = it.clone()
            t.amountMicroToken = t.amountMicroToken * rewardMultiplier
            tokens += t
        }
        callback?.onClaimRewardDialogDismissed(tokens)
        Handler().postDelayed({
            if (isAdded) {
                try {
                    super.dismissAllowingStateLoss()
                } catch (e: Exception) {
                }
            }
        }, 400)
    }

    /**
     * Starts the one-by-one reveal of reward after 1000 ms on the main looper. A null reward
     * becomes an empty copy, so the first run goes straight to the end branch. continueBtn is
     * hidden here and faded back in for every type except missions. Missions instead reach the
     * double prompt when the runnable finishes with hideInGameRewardLayout set to true.
     */
    fun claimReward(
        reward: ArrayList<VirtualToken>?,
        hideInGameRewardLayout: Boolean
    ) {
        binding.scrollView.visibility = View.VISIBLE
        // Clears the layout transition set in onCreateView, so the runnable's own fade and scale
        // animation governs how each new view appears.
        binding.rewardsLayout.layoutTransition = null
        val handler = Handler(Looper.getMainLooper())
        var counter = 0
        val rewards = arrayListOf<VirtualToken>().apply {
            addAll(reward ?: arrayListOf())
        }
        handler.postDelayed(
            ClaimRewardAnimRunnable(
                counter,
                rewards,
                reward,
                this,
                requireContext(),
                handler,
                hideInGameRewardLayout
            ), 100 * 10
        )
        binding.continueBtn.visibility = View.GONE
        if (type != Type.MISSION_REWARD) {
            binding.continueBtn.fadeIn(2000, 500)
        }
    }

    /**
     * Records the doubling with the gameplay's uuid and the current multiplier. The
     * dialog is dismissed only when the request succeeds; on error a toast is shown and the dialog
     * stays open.
     */
    fun saveDoubleRewardAction() {
        // Only uuid and the multiplier vary between calls. The other fields are fixed constants
        // for in-game double rewards.
        val data = AdSaveActionRpcRequest.Companion.DataModel(
            null,
            AdSaveActionRpcRequest.AD_VIEW_TO_GET_DOUBLE_IN_GAME_REWARDS,
            AdSaveActionRpcRequest.AD_TYPE_REWARDED,
            AdSaveActionRpcRequest.AD_PLACE_IN_GAME,
            AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE,
            0,
            0f,
            uuid = uuid,
            multiplier = rewardMultiplier
        )
        val request = AdSaveActionRpcRequest(data)
        ApiManager.makeApiCall(
            apiService.baseRequest(request),
            object : ApiManager.SimpleCallback<BaseJsonRpcResponse>() {
                override fun onError(t: Throwable) {
                    MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
                }

                override fun onNext(response: BaseJsonRpcResponse) {
                    // The normal exit reports tokens scaled by the same multiplier that was just
                    // sent to the server.
                    dismissAllowingStateLoss()
                }
            })
    }

    /**
     * Resets the multiplier to 1 and the ad count to 0, so any earlier doubling is discarded. It
     * then swaps the reveal controls for the double button, the decline text and the prompt title.
     * The reveal runnable calls it for mission rewards once the chest contents are shown. When
     * doubleRewardChances is 0, it goes straight to the state the observer reaches after the last
     * allowed ad.
     */
    fun showDoubleRewardPrompt() {
        if (isAdded) {
            rewardMultiplier = 1
            rewardedAdCount = 0
            binding.secondLottieAnimation.visibility = View.VISIBLE
            binding.secondLottieAnimation.playAnimation()
            binding.title.text = getString(R.string.text_double_all_your_rewards)
            binding.composeView.setContent {
                DoubleRewardButton()
            }
            binding.firstLayout.visibility = View.GONE
            binding.fourthButton.visibility = View.GONE
            binding.continueBtn.visibility = View.GONE
            binding.thirdText.visibility = View.GONE
            binding.firstButton.visibility = View.GONE
            binding.secondLayout.visibility = View.VISIBLE
            binding.thirdImage.visibility = View.VISIBLE
            binding.assetPackImage.visibility = View.INVISIBLE
            if (doubleRewardChances == 0) {
                binding.title.text = getString(R.string.text_enjoy_your_rewards)
                binding.thirdButton.visibility = View.GONE
                binding.secondText.visibility = View.GONE
                binding.fourthButton.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogClaimRewardBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        // The transition is removed while the row is cleared so that removeAllViews is not
        // animated, then restored for later additions.
        binding.rewardsLayout.layoutTransition = null
        binding.rewardsLayout.removeAllViews()
        binding.rewardsLayout.layoutTransition = LayoutTransition()

        binding.assetPackImage.visibility = View.GONE
        binding.firstButton.visibility = View.GONE
        binding.secondLayout.visibility = View.GONE
        binding.thirdImage.visibility = View.GONE

        val rewards = rewards
        val incomingAssetPack = assetPack
        // Only a non-null, empty rewards list together with an asset pack whose openedReward is
        // non-null and empty dismisses here. A null rewards list, or no asset pack, continues to
        // the normal flows.
        if (rewards != null && rewards.isEmpty() && incomingAssetPack?.openedReward != null && incomingAssetPack.openedReward!!.isEmpty()) {
            dismissAllowingStateLoss()
            return binding.root
        }

        when (type) {
            Type.REWARD -> binding.title.text = getString(R.string.text_congrats)
            Type.MISSION_REWARD -> binding.title.text =
                getString(R.string.text_mission_complete)
            // The title uses level 1 when no level was passed.
            Type.LEVEL_REWARD -> binding.title.text = getString(
                R.string.text_level_x_complete_two_lines,
                level ?: 1
            )
        }

        if (type == Type.MISSION_REWARD) {
            binding.composeView.setContent {
                DoubleRewardPopupBadge()
            }
        } else {
            binding.composeView.setContent {
                DrawWithBlendMode(
                    premium,
                    assetPack?.openedReward?.isEmpty() == true,
                    true,
                    true
                )
            }
        }

        Utility.applyGradientText(
            binding.title,
            R.color.system_orange,
            R.color.gamee_gold,
            context
        )
        binding.secondImage.setOnClickListener { }

        binding.continueBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.thirdText.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The bottom sheet receives the base, unmultiplied rewards plus the in-game rewards.
        // DoubleRewardCallback carries the sheet's choices back to this dialog.
        binding.secondText.setOnClickListener {
            if (isAdded) {
                val f = DismissDoubleBottomSheetFragment.newInstance(
                    ArrayList((rewards ?: arrayListOf()) + (inGameRewards ?: arrayListOf())),
                    DoubleRewardCallback(this)
                )
                f.show(childFragmentManager, DismissDoubleBottomSheetFragment.TAG)
            }
        }

        binding.fourthButton.setOnClickListener(ClaimRewardClickListener(this, 3))

        if (Utility.isLegacyDevice()) {
            binding.thirdButton.setIcon(0)
        }

        // Each press starts an ad and attaches adObserver to the helper's state for the view's
        // lifetime. The observer removes itself once the ad result arrives.
        binding.thirdButton.setOnClickListener {
            if (isAdded) {
                AppController.rewardedVideoHelper!!.sendAdAction(null)
                AppController.rewardedVideoHelper!!.state.observe(viewLifecycleOwner, adObserver)
            }
        }

        // Mission flow: base rewards are revealed at once without hiding the card, while in-game
        // rewards wait behind the closed chest. The chest's claimReward passes true, so that
        // reveal ends in the double prompt.
        if (type == Type.MISSION_REWARD && !inGameRewards.isNullOrEmpty()) {
            val r = rewards
            val i = inGameRewards
            if (r != null && r.isNotEmpty()) {
                claimReward(r, false)
            }

            if (i != null && i.isNotEmpty()) {
                binding.cardView.visibility = View.VISIBLE
                // The card shows the chest count, for example 3× for three in-game tokens, and the
                // runnable counts it down as it reveals them.
                binding.firstText.text = "${i.size}×"
                binding.firstButton.visibility = View.VISIBLE
                binding.continueBtn.visibility = View.GONE
                binding.assetPackImage.visibility = View.VISIBLE
                binding.assetPackImage.setImageResource(R.drawable.img_closed_chest)
                binding.firstButton.setOnClickListener {
                    if (isAdded) {
                        binding.firstButton.visibility = View.GONE
                        binding.assetPackImage.visibility = View.GONE
                        binding.composeView.setContent {
                            DrawWithBlendMode(premium, true, false, false)
                        }
                        claimReward(i, true)
                    }
                }
            }
        } else if (type != Type.MISSION_REWARD && assetPack != null && assetPack?.openedReward != null && !assetPack?.openedReward.isNullOrEmpty()) {
            // Asset pack flow: base rewards are shown at once without animation. The pack's
            // openedReward stays hidden until firstButton is tapped.
            val declaredAsset = assetPack!!
            val r = rewards

            binding.firstButton.visibility = View.VISIBLE
            binding.continueBtn.visibility = View.GONE
            binding.assetPackImage.visibility = View.VISIBLE
            ImageUtils.loadImageCenterInside(
                context,
                binding.assetPackImage,
                declaredAsset.closedImage
            )
            r?.forEach {
                binding.scrollView.visibility = View.VISIBLE
                binding.rewardsLayout.addView(NewClaimingRewardView(requireContext(), null).apply {
                    setData(it)
                })
            }

            binding.firstButton.setOnClickListener {
                if (isAdded) {
                    binding.firstButton.visibility = View.GONE
                    binding.assetPackImage.visibility = View.GONE
                    binding.composeView.setContent {
                        DrawWithBlendMode(premium, true, false, false)
                    }
                    claimReward(declaredAsset.openedReward, true)
                }
            }
        } else {
            // This fallback covers plain rewards and missions without in-game rewards. The reveal
            // starts right away and, for missions, ends in the double prompt.
            claimReward(rewards, true)
        }

        return binding.root
    }
}
