/*
 * Shows a mission count-down once the game data has loaded. Each LOADED state starts a one-second
 * CountDownTimer toward the next missions reset timestamp. The view stays GONE until less than two
 * minutes remain, then shows the time as m:ss. When the timer finishes, it asks the screen
 * controller for new mini missions or new quests. The timer field is the only shared state: each
 * reload cancels the old timer before replacing it, and the owner's ON_DESTROY cancels and clears
 * it.
 */
package com.galvibex.android.app.view.game

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutGameCountDownBinding
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.utility.game.ScreenControllerInterface
import java.util.Locale

class GameCountDownView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Active timer, kept so a later LOADED emission or ON_DESTROY can cancel it; null before the
     * first load and after destroy.
     */
    var countDownTimer: CountDownTimer? = null
    lateinit var root: LayoutGameCountDownBinding

    init {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        root = DataBindingUtil.inflate(inflater, R.layout.layout_game_count_down, this, true)

        setWidgets()
    }

    private fun setWidgets() {
        root.expiresInText.text = context.getString(R.string.text_mission_expires_in)
    }

    /**
     * Registers a state observer and a lifecycle observer on viewLifecycleOwner, so nothing counts
     * down until data is LOADED; each call adds another pair of observers.
     */
    fun setData(viewLifecycleOwner: LifecycleOwner,
                gameLiveData: GameLiveData,
                gameController: GameController,
                screenControllerInterface: ScreenControllerInterface) {
        gameLiveData.state.observe(viewLifecycleOwner) { state ->
            if (state == GameLiveData.State.LOADED) {
                setData(gameLiveData, gameController, screenControllerInterface)
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
        })
    }

    private fun setData(gameLiveData: GameLiveData,
                        gameController: GameController,
                        screenControllerInterface: ScreenControllerInterface) {
        // Cancels any earlier timer so a reload does not leave two timers writing the same text
        // and both firing onFinish.
        countDownTimer?.cancel()

        val resetTimestamp = gameLiveData.questGameObjects.nextMissionsResetTimestamp
        val missionDeadlineDiffMillis = DateUtils.getMillisUntilEnd(resetTimestamp)

        countDownTimer = object : CountDownTimer(missionDeadlineDiffMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The countdown is only shown during the last two minutes
                if (millisUntilFinished < 1000 * 120) {
                    visibility = View.VISIBLE
                    // Example: 95,000 ms left gives 95 / 60 = 1 minute and 95 % 60 = 35 seconds,
                    // shown as "1:35".
                    val seconds = (millisUntilFinished / 1000 % 60).toInt()
                    val minutes = (millisUntilFinished / 1000 / 60 % 60).toInt()
                    // Locale.ENGLISH keeps the digits in ASCII whatever the device locale is.
                    root.countDownText.text = String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds)
                } else {
                    visibility = View.GONE
                }
            }

            override fun onFinish() {
                // The refresh request depends on whether the current quest objects are a mini
                // mission.
                if (gameLiveData.questGameObjects.isMiniMission())
                    screenControllerInterface.getNewMiniMissions()
                else
                    screenControllerInterface.getNewQuests()
            }
        }
        countDownTimer!!.start()
    }
}
