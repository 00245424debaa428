/*
 * Shows the new-missions dialog and updates it from a GameLiveData state observer. After
 * construction, the public setData(owner, gameLiveData, controller) overload must be called: it
 * stores the controller and data, observes state, and sets up the unlock button. When the state
 * becomes GET_NEW_MISSIONS, the view shows itself and fills in its content. If extra quests are
 * available, it offers the unlock and counts down the first quest's remaining time. Otherwise it
 * greys out the quest images, shows check marks and closes the game once a three-second progress
 * bar finishes.
 */
package com.galvibex.android.app.view.game.game_dialog

import android.content.Context
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutGetNewMissionsGameDialogBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.utility.ViewAnimationUtils
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.utility.game.ScreenControllerInterface
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import java.util.Locale

class GetNewMissionsGameDialogView : GameDialogView {

    lateinit var root: LayoutGetNewMissionsGameDialogBinding
    lateinit var screenControllerInterface: ScreenControllerInterface
    lateinit var gameLiveData: GameLiveData
    /**
     * Only startTimer assigns this, so every cancel first checks isInitialized.
     */
    lateinit var countDownTimer: CountDownTimer

    /**
     * Inflates the layout at once so root is usable, but the controller and data stay unset until
     * the lifecycle setData overload runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Runs the bar from 0 to 100 over 3000 ms, then calls closeGame, so screenControllerInterface
     * must already be assigned.
     */
    private fun animateProgress() {
        ViewAnimationUtils.ProgressBarAnimation(root.progress, 0f, 100f).apply {
            duration = 3000L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }
                override fun onAnimationEnd(animation: Animation?) {
                    screenControllerInterface.closeGame()
                }
                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            root.progress.startAnimation(this)
        }
    }

    private fun init() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this view.
        root = LayoutGetNewMissionsGameDialogBinding.inflate(inflater, this, true)
    }

    /**
     * Chooses the title and the countdown line from extraQuestsAvailable, then passes the same
     * flag to the list overload as adAvailable.
     */
    private fun setData(gameLiveData: GameLiveData) {
        if (gameLiveData.questGameObjects.extraQuestsAvailable) {
            root.title.text = context.getString(R.string.text_get_new_missions)
            root.newMissions.visibility = View.VISIBLE
            startTimer(R.string.text_new_missions_in, root.newMissions, context, gameLiveData)
        } else {
            root.title.text = context.getString(R.string.text_missions_finished)
            root.newMissions.visibility = View.GONE
        }
        setData(gameLiveData.questGameObjects.quests, gameLiveData.questGameObjects.extraQuestsAvailable, gameLiveData.questGameObjects.completedQuestsReward)
        root.userBalance.apply {
            showProfile(false)
            refresh()
        }
    }

    /**
     * Example: rewards 10, 20 and 30 plus a completion reward of 40 give (60 + 40) * 2 = 200
     * tickets. Only the first three quests get images; extra quests are ignored, and unused slots
     * are left as they were.
     */
    fun setData(quests: ArrayList<Quest>, adAvailable: Boolean, completedQuestsReward: Int) {
        // All quest rewards plus the completion reward, doubled
        val totalTickets: Int = (quests.fold(0) { acc: Int, quest: Quest -> acc + quest.ticketReward } + completedQuestsReward) * 2

        if (quests.size > 0) {
            ImageUtils.loadImageOrResource(root.image1, quests[0].questImageUrl, R.drawable.ic_game_placeholder)
        }
        if (quests.size > 1) {
            ImageUtils.loadImageOrResource(root.image2, quests[1].questImageUrl, R.drawable.ic_game_placeholder)
        }
        if (quests.size > 2) {
            ImageUtils.loadImageOrResource(root.image3, quests[2].questImageUrl, R.drawable.ic_game_placeholder)
        }

        // In the unlock case, color is restored, the checks are hidden and the unlock button
        // replaces the progress bar.
        if (adAvailable) {
            ImageUtils.setGrayscaleFilter(root.image1, false)
            ImageUtils.setGrayscaleFilter(root.image2, false)
            ImageUtils.setGrayscaleFilter(root.image3, false)
            root.check1.visibility = View.GONE
            root.check2.visibility = View.GONE
            root.check3.visibility = View.GONE
            // The cast to Bitmap? picks which setText overload receives the null argument.
            root.description.setText(context.getString(R.string.text_unlock_now_and_win_up_to_x_tickets, totalTickets), null as Bitmap?)
            root.unlockBtn.visibility = View.VISIBLE
            root.containerProgress.visibility = View.GONE
        } else {
            root.description.setText(context.getString(R.string.text_now_its_time_to_compete_with_others_in_tournaments))
            if (quests.size > 0) {
                root.check1.visibility = View.VISIBLE
            }
            if (quests.size > 1) {
                root.check2.visibility = View.VISIBLE
            }
            if (quests.size > 2) {
                root.check3.visibility = View.VISIBLE
            }
            ImageUtils.setGrayscaleFilter(root.image1, true)
            ImageUtils.setGrayscaleFilter(root.image2, true)
            ImageUtils.setGrayscaleFilter(root.image3, true)
            root.unlockBtn.visibility = View.GONE
            root.containerProgress.visibility = View.VISIBLE
            animateProgress()
        }
    }

    fun setData(viewLifecycleOwner: LifecycleOwner, gameLiveData: GameLiveData, screenControllerInterface: ScreenControllerInterface,) {
        this.screenControllerInterface = screenControllerInterface
        this.gameLiveData = gameLiveData
        // Leaving GET_NEW_MISSIONS hides the view and cancels the countdown, so it stops updating
        // a hidden view.
        gameLiveData.state.observe(viewLifecycleOwner, Observer { state ->
            if (state == GameLiveData.State.GET_NEW_MISSIONS) {
                visibility = View.VISIBLE
                setData(gameLiveData)
            } else {
                visibility = View.GONE
                if (::countDownTimer.isInitialized) {
                    countDownTimer.cancel()
                }
            }
        })
        // Cancelling on ON_DESTROY keeps ticks from writing to a view whose owner is gone.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && ::countDownTimer.isInitialized) {
                countDownTimer.cancel()
            }
        })

        root.unlockBtn.setOnTouchListener(PressEffectListener(root.unlockBtn, PressEffectListener.Type.BUTTON))
        root.unlockBtn.setOnClickListener {
            // The price is read again at click time, with 1 as the default when the remote value
            // is missing.
            screenControllerInterface.buyNewQuests(RemoteConfig.getIntValue("extra_quest_set_unlock_price_in_gems", 1))
        }

        val price = RemoteConfig.getIntValue("extra_quest_set_unlock_price_in_gems", 1)
        // A price of zero hides the price text and icon and uses the plain unlock label instead of
        // the unlock-for label.
        if (price == 0) {
            root.priceText.visibility = View.GONE
            root.priceIcon.visibility = View.GONE
            root.unlockText.text = context.getString(R.string.text_unlock)
        } else {
            root.priceText.text = Utility.formatWithCommas(price)
            root.priceText.visibility = View.VISIBLE
            root.priceIcon.visibility = View.VISIBLE
            root.unlockText.text = context.getString(R.string.text_unlock_for)
        }
    }

    /**
     * Cancels any running timer first so only one countdown updates the text. It reads quests[0],
     * so the quest list must not be empty.
     */
    private fun startTimer(@StringRes stringRes: Int, timer: TextView, context: Context, gameLiveData: GameLiveData) {
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        val quest = gameLiveData.questGameObjects.quests[0] as Quest
        countDownTimer = object : CountDownTimer(quest.timeToEndInMillis, 1000L) {
            override fun onFinish() { }

            override fun onTick(millisUntilFinished: Long) {
                // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
                // Taking hours modulo 24 drops whole days. Locale.ENGLISH keeps the digits ASCII.
                val seconds = (millisUntilFinished / 1000).toInt() % 60
                val minutes = (millisUntilFinished / (1000 * 60) % 60).toInt()
                val hours = (millisUntilFinished / (1000 * 60 * 60) % 24).toInt()

                val timeString: String = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
                timer.text = context.getString(stringRes, timeString)
            }
        }.start()
    }

    /**
     * Refreshes only the balance widget, leaving the quest content unchanged.
     */
    fun refreshUserBalance() {
        root.userBalance.refresh()
    }
}
