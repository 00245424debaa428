/*
 * Shows the game's overlay dialogs by reacting to the state stream in a GameLiveData. setData
 * gives each child dialog view the mission, controller and screen callbacks. Then, only when no
 * gameplay has happened yet, it observes the state: each emission hides every overlay, shows the
 * loading view, and reveals the one view that fits the state. On LOADED it logs a readiness event
 * and starts play, holding the start back until a remote-config minimum loading time has passed.
 * The held start lives in pendingPlay and is cancelled when the view detaches.
 */
package com.galvibex.android.app.view.game

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.compose.view.streak.SaveStreakDialog
import com.galvibex.android.app.compose.view.streak.SaveStreakDialogCallback
import com.galvibex.android.app.databinding.LayoutMatch3GameDialogsBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.ui.bottom_sheet.HowStreakWorksBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.StreakLossBottomSheetFragment
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.utility.game.ScreenControllerInterface
import com.galvibex.android.app.view.game.dialogs.PausedDialogFragment

/**
 * Overlay that shows the loading, pause, failure, extra-life and save-streak dialogs that match the
 * game state.
 */
class Match3GameDialogsView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Inflated in init and attached to this FrameLayout; every child dialog is reached through it.
     */
    lateinit var root: LayoutMatch3GameDialogsBinding
    /**
     * Assigned only in setData, so reading it before setData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameLiveData: GameLiveData

    /** The game has a mission to play (the screen sets it when the level's missions arrive). */
    var newMission = false

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so a delayed play
     * start runs on that thread.
     */
    private val handler = Handler()
    /**
     * The one delayed play start still waiting to run, or null; it is kept so a second LOADED or a
     * detach can cancel it.
     */
    private var pendingPlay: Runnable? = null

    init {
        init()
    }

    private fun init() {
        root = LayoutMatch3GameDialogsBinding.inflate(LayoutInflater.from(context), this, true)
        setWidgets()
    }

    private fun setWidgets() {
        // An empty listener keeps clicks from reaching the views underneath
        root.loadingView.setOnClickListener { }
    }

    fun setMissionOrder(order: Int) = root.loadingGameView.setData(order)

    fun setData(mission: LevelMission,
                viewLifecycleOwner: LifecycleOwner,
                gameLiveData: GameLiveData,
                gameController: GameController,
                screenControllerInterface: ScreenControllerInterface,
                activity: FragmentActivity?) {
        this.gameLiveData = gameLiveData

        val rewards = mission.inGameRewards
        // True only when the reward list is non-null and has at least one entry.
        val inGameRewards = (!rewards.isNullOrEmpty())
        // If lives is null, the pause dialog is treated as having lives enabled.
        root.pausedDialog.setData(inGameRewards, gameLiveData.lives?.androidEnabled ?: true,
            gameController, screenControllerInterface)
        root.downloadFailedView.setData(mission, gameLiveData)
        root.noInternetView.setData(mission, screenControllerInterface)
        // Falls back to order 0 when the quest has no level mission.
        root.loadingGameView.setData(gameLiveData.questGameObjects.levelMission?.overallMissionOrder ?: 0)
        root.saveStreakView.visibility = View.GONE

        // An absolute server timestamp, not a duration: the config value is in seconds and becomes
        // milliseconds. With a value of 3 at server time 10,000 ms it is 13,000; the default 0
        // makes it "now", so LOADED starts play at once.
        val minimumLoadingTime = DateUtils.getServerTimeMillis() +
                RemoteConfig.getIntValue("app_minimum_loading_time", 0) * 1000

        // Start of the span reported as loading_time when LOADED arrives.
        val startTime = DateUtils.getServerTimeMillis()

        // The observer is registered only before the first gameplay; otherwise this view shows
        // none of the state-driven dialogs.
        if (gameLiveData.gameplays == 0) {

            gameLiveData.state.observe(viewLifecycleOwner) {
                // Resetting every overlay first leaves one dialog at most on screen; branches that
                // must not sit over the loading view hide it again themselves.
                root.pausedDialog.visibility = View.GONE
                root.downloadFailedView.visibility = View.GONE
                root.gameOverFailedView.visibility = View.GONE
                root.noInternetView.visibility = View.GONE
                root.loadingView.visibility = View.VISIBLE
                root.saveStreakView.visibility = View.GONE
                root.extraLifeView.visibility = View.GONE
                when (it) {
                    GameLiveData.State.PAUSED -> {
                        // The dialog's state and reward are set before it becomes visible, so it
                        // appears already filled in.
                        root.pausedDialog._state.value = PausedDialogFragment.State.DEFAULT
                        root.pausedDialog._reward.value = VirtualToken.getInstance(mission.reward)
                        root.pausedDialog.visibility = View.VISIBLE
                        root.loadingView.visibility = View.GONE
                    }
                    GameLiveData.State.GAME_OVER_FAILED -> {
                        root.gameOverFailedView.setData(mission, gameController, screenControllerInterface, activity)
                        root.gameOverFailedView.visibility = View.VISIBLE
                    }
                    GameLiveData.State.DOWNLOADING_GAME_FAILED -> {
                        root.downloadFailedView.visibility = View.VISIBLE
                    }
                    GameLiveData.State.GAME_OVER_NO_INTERNET -> {
                        root.noInternetView.visibility = View.VISIBLE
                    }
                    GameLiveData.State.DOWNLOADING_GAME_SUCCESS,
                    GameLiveData.State.DOWNLOADING_GAME,
                    GameLiveData.State.LOADING_GAME -> setLoadingState()
                    GameLiveData.State.LOADED -> {
                        // Milliseconds since setData ran, narrowed to Int for the analytics
                        // bundle.
                        val loadingTime = (DateUtils.getServerTimeMillis() - startTime).toInt()

                        val bundle = Bundle()
                        bundle.putInt("overall_mission_order", mission.overallMissionOrder)
                        bundle.putInt("loading_time", loadingTime)
                        FirebaseAnalyticsUtils.logEvent2(context, "gameplay_ready", bundle)

                        // With a minimum of 13,000 and LOADED at 11,500, diff is 1,500 and play
                        // waits 1,500 ms. LOADED at 14,000 gives -1,000, so play starts at once.
                        val diff = minimumLoadingTime - DateUtils.getServerTimeMillis()
                        if (diff > 0) {
                            val runnable = Runnable {
                                // Cleared first so a later detach has no finished runnable left to
                                // remove.
                                pendingPlay = null
                                gameController.play()
                                root.loadingGameView.closed()
                                root.loadingGameView.visibility = View.GONE
                            }
                            // Drops an earlier scheduled start, so a repeated LOADED emission
                            // cannot start play twice.
                            pendingPlay?.let { old -> handler.removeCallbacks(old) }
                            pendingPlay = runnable
                            handler.postDelayed(runnable, diff)
                        } else {
                            gameController.play()
                            root.loadingGameView.closed()
                            root.loadingGameView.visibility = View.GONE
                        }
                    }
                    GameLiveData.State.EXTRA_LIFE -> {
                        root.extraLifeView.setExtraLife(gameController, screenControllerInterface, gameLiveData)
                        root.extraLifeView.visibility = View.VISIBLE
                        root.loadingView.visibility = View.GONE
                    }
                    GameLiveData.State.SAVE_STREAK -> {
                        setSaveStreak(gameController, screenControllerInterface, gameLiveData, activity)
                    }
                    else -> root.loadingView.visibility = View.GONE
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Keeps a pending delayed start from calling play after the view has left the window.
        pendingPlay?.let { handler.removeCallbacks(it) }
        pendingPlay = null
        super.onDetachedFromWindow()
    }

    /**
     * Does nothing; loading states rely on the loading view that the observer already made
     * visible.
     */
    private fun setLoadingState() {}

    private fun setSaveStreak(controller: GameController,
            screenControllerInterface: ScreenControllerInterface,
            gg: GameLiveData,
            activity: FragmentActivity?
    ) {
        root.saveStreakView.setContent {
            // The non-null assertions throw if SAVE_STREAK arrives while streak is null.
            SaveStreakDialog(gg.streak!!, object : SaveStreakDialogCallback {
                override fun keepStreak() {
                    // Recovering the streak is charged at the streak's recovery price through the
                    // screen controller.
                    screenControllerInterface.saveStreak(gg.streak!!.streakRecovery.price)
                }

                override fun openHowStreakWorks() {
                    HowStreakWorksBottomSheetFragment.show(activity)
                }

                override fun closed() {
                    // Only streaks longer than 3 get a second chance through the loss sheet;
                    // shorter ones end the game as soon as the dialog closes.
                    if (gg.streak!!.currentStreak > 3) {
                        StreakLossBottomSheetFragment.show(activity, object : StreakLossBottomSheetFragment.Callback {
                            override fun onKeepStreak() {
                                screenControllerInterface.saveStreak(gg.streak!!.streakRecovery.price)
                            }

                            override fun onDismiss() {
                                // Dismissing the loss sheet without keeping the streak ends the
                                // game, the same as the short-streak path.
                                controller.gameOver()
                            }
                        })
                    } else {
                        controller.gameOver()
                    }
                }
            })
        }
        root.saveStreakView.disposeComposition()
        root.saveStreakView.visibility = View.VISIBLE
    }
}
