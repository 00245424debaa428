/*
 * Shows the reward dialog when the observed game state becomes EXTRA_REWARD_UNLOCKED and hides it
 * for other states. Each time the dialog is shown, setData fills the reward box, rewarded-video
 * buttons, tickets counter and up to three grayscale quest images. When a claim arrives, the
 * reward box either multiplies or simply claims the tickets. Its tickets animation then adds the
 * reward to the counter and asks the game controller to unlock new quests after four seconds.
 */
package com.galvibex.android.app.view.game.game_dialog

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.compose.view.draw.DrawUnderLuckyMultiplier
import com.galvibex.android.app.databinding.LayoutExtraRewardUnlockedDialogBinding
import com.galvibex.android.app.lottie.LottieHelper
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.view.RewardBoxView
import com.galvibex.android.app.view.RewardedVideoButtonsView

class ExtraRewardUnlockedDialogView : GameDialogView, RewardBoxView.Callback, RewardedVideoButtonsView.Callback {

    /**
     * Observed in the public setData, which passes each posted value to the rewarded-video buttons
     * to enable or disable them.
     */
    var disabledButton: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set in claimed before the reward box starts the tickets animation, and read there to choose
     * where the stars start.
     */
    private var doubled: Boolean = false
    private var completedQuestsReward: Int = 0
    var ticketsReward: Int = 0
    lateinit var root: LayoutExtraRewardUnlockedDialogBinding
    lateinit var gameController: GameController

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        root = LayoutExtraRewardUnlockedDialogBinding.inflate(LayoutInflater.from(context), this, true)
        setWidgets()
    }

    /**
     * Runs again on every switch into EXTRA_REWARD_UNLOCKED, so the rewards, controller and images
     * are re-read from the current GameLiveData each time.
     */
    private fun setData(data: GameLiveData, controller: GameController) {
        disabledButton.postValue(false)
        ticketsReward = data.questGameObjects.getTicketReward()
        completedQuestsReward = data.questGameObjects.completedQuestsReward
        gameController = controller

        // The fragment manager is null when the compose context is not an AppCompatActivity,
        // because the safe cast then yields null.
        root.composeView.setContent {
            val activity = LocalContext.current as? AppCompatActivity
            val fragmentManager = activity?.supportFragmentManager

            DrawUnderLuckyMultiplier(manager = fragmentManager, state = root.ticketsView.ticketsCount)
        }

        root.rewardedVideoButtons.setData(this, completedQuestsReward, AdSaveActionRpcRequest.MISSION_ALL_DONE
                , true, object : RewardedVideoButtonsView.LuckyMultiplierCallback {
            override fun actualReward(actualReward: Int) {
                root.rewardBox.setTicketsCount(actualReward)
            }
        })
        // The multiplier comes from the logged-in user's level, or from level 1 when no user is
        // logged in.
        root.rewardBox.setData(this, completedQuestsReward, 0, true, 0.0, Level.getMultiplyer(Profile.getLoggedInUser()?.level ?: 1), false)
        root.rewardBox.setTitle(context.getString(R.string.text_your_reward))
        root.ticketsView.run {
            refresh()
            // The counter first shows the refreshed count minus the pending reward, so later
            // increments animate up to the final total. With a refreshed count of 50 and a reward
            // of 10, it shows 40.
            editTickets(-1 * completedQuestsReward)
        }
        // Only the first three quests get an image. Each size check keeps a shorter list from
        // being indexed past its end.
        if (data.questGameObjects.quests.size > 0) {
            ImageUtils.loadImageOrResource(root.image1, (data.questGameObjects.quests[0] as Quest).questImageUrl, R.drawable.ic_game_placeholder)
        }
        if (data.questGameObjects.quests.size > 1) {
            ImageUtils.loadImageOrResource(root.image2, (data.questGameObjects.quests[1] as Quest).questImageUrl, R.drawable.ic_game_placeholder)
        }
        if (data.questGameObjects.quests.size > 2) {
            ImageUtils.loadImageOrResource(root.image3, (data.questGameObjects.quests[2] as Quest).questImageUrl, R.drawable.ic_game_placeholder)
        }
        // The confetti and the reward box's move-in end are posted 200 milliseconds later instead
        // of running immediately.
        Handler().postDelayed({
            if (root.konfetti != null) {
                Utility.showConfetti(context, root.konfetti)
                root.rewardBox.moveInEnded()
            }
        }, 200)
    }

    private fun setWidgets() {
        // All three quest images start out in grayscale.
        Utility.setGrayscale(root.image1, true)
        Utility.setGrayscale(root.image2, true)
        Utility.setGrayscale(root.image3, true)
        disabledButton.postValue(false)
    }

    private fun doubleTickets(multiplier: Float) {
        root.rewardBox.doubleTickets(multiplier)
    }

    private fun justClaim() {
        root.rewardBox.claimTickets()
    }

    fun setData(viewLifecycleOwner: LifecycleOwner, gameLiveData: GameLiveData, gameController: GameController) {
        gameLiveData.state.observe(viewLifecycleOwner, Observer<GameLiveData.State?> { state ->
            if (state == GameLiveData.State.EXTRA_REWARD_UNLOCKED) {
                showDialog()
                setData(gameLiveData, gameController)
            } else {
                hideDialog()
            }
        })

        // A posted null would throw here because of the !! operator.
        disabledButton.observe(viewLifecycleOwner, Observer<Boolean?> { disabled ->
            root.rewardedVideoButtons.disabledButtons(disabled!!)
        })
    }

    override fun startCashAnimation(startPosition: IntArray) {
    }

    override fun startTicketsAnimation(startPosition: IntArray) {
        // If the reward was not doubled, the stars start at the claim icon. Otherwise they start
        // at the position passed in by the caller.
        LottieHelper.playStarsAnimation(if (!doubled) root.rewardedVideoButtons.claimIconPosition else startPosition, root.ticketsView.binding.ticketImage, root.lottieContainer, context, ticketsReward)

        root.ticketsView.increaseTicket(ticketsReward)

        // New quests are unlocked 4000 milliseconds after the animation starts.
        Handler().postDelayed({
            gameController.unlockNewQuests()
        }, 4000)
    }

    override fun rewardAnimationEnd() {
    }

    /**
     * Doubling passes the multiplier through to the reward box, while a plain claim leaves the
     * reward unchanged.
     */
    override fun claimed(multiplier: Float, doubled: Boolean) {
        this.doubled = doubled
        if (doubled)
            doubleTickets(multiplier)
        else
            justClaim()
    }
}
