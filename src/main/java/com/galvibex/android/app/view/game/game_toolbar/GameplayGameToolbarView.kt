/*
 * Shows the in-game toolbar: quest title, mission progress bar, score and a pause button. setData
 * wires the pause button and the pause overlay to the controller and observes state, score and
 * quest progress. STARTED makes the toolbar visible and refreshes the title and bar through
 * updateData. GAME_OVER_LOADING keeps it visible, and every other state hides it. Progress updates
 * animate the bar. Once progress reaches 100, noIncludedLayout is swapped for
 * missionCompleteLayout when the animation ends.
 */
package com.galvibex.android.app.view.game.game_toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutGameplayGameToolbarBinding
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.utility.ViewAnimationUtils
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class GameplayGameToolbarView: FrameLayout {

    lateinit var root: LayoutGameplayGameToolbarBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Animates from the bar's current value to progress. For example, going from 40 to 100 in a
     * non-survival quest lasts 250 ms and then shows the completion layout.
     */
    private fun animateProgress(progress: Int, isSurvivalQuest: Boolean) {
        val anim: Animation =
            ViewAnimationUtils.ProgressBarAnimation(
                root.missionProgress,
                root.missionProgress.progress.toFloat(),
                progress.toFloat()
            )
        // Duration in milliseconds; survival quests animate more slowly.
        anim.duration = if (!isSurvivalQuest)
            250
        else
            900
        // At 100 or more, the swap waits for the animation to end. Below 100, the normal layout is
        // restored at once, undoing any earlier swap.
        if (progress >= 100) {
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (root.noIncludedLayout != null) {
                        root.noIncludedLayout.visibility = GONE
                        root.missionCompleteLayout.visibility = VISIBLE
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        } else {
            root.noIncludedLayout.visibility = VISIBLE
            root.missionCompleteLayout.visibility = GONE
        }
        // The target is stored on the bar before the animation starts.
        root.missionProgress.progress = progress
        root.missionProgress.startAnimation(anim)
    }

    private fun init() {
        val layoutInflater = LayoutInflater.from(context)
        root = LayoutGameplayGameToolbarBinding.inflate(layoutInflater, this, true)
        setWidgets()

    }

    private fun setWidgets() {

        root.pauseBtn.setOnTouchListener(
            PressEffectListener(
                root.pauseBtn,
                PressEffectListener.Type.BUTTON
            )
        )

    }

    /**
     * Called only on STARTED. A mini mission whose mini missions are all finished shows push-score
     * text and hides the indicator instead of the quest title.
     */
    private fun updateData(data: GameLiveData) {
        root.questTitle.text = data.questGameObjects.getTitle(context)
        root.missionIndicator.visibility = VISIBLE
        if (data.questGameObjects.isMiniMission() && data.questGameObjects.areAllMiniMissionsFinished()) {
            root.questTitle.text = context.getString(R.string.text_push_score)
            root.missionIndicator.visibility = GONE
        }
        // Applied before animating, so the bar's look matches the current quest type.
        data.questGameObjects.setProgressDrawable(root.missionProgress, context)

        // A finished quest hides the bar instead of animating it. Otherwise questProgress must
        // already hold a value.
        if (data.questGameObjects.isFinished) {
            root.missionProgress.visibility = GONE
        } else {
            animateProgress(
                data.questGameObjects.questProgress.value!!.toInt(),
                data.questGameObjects.isSurvival()
            )
        }
        // Selecting the TextView lets marquee ellipsizing scroll the title, if the layout enables
        // it.
        root.questTitle.isSelected = true
    }

    fun setData(
        viewLifecycleOwner: LifecycleOwner,
        gameLiveData: GameLiveData,
        gameController: GameController
    ) {
        // Tapping the pause overlay submits the score rather than resuming.
        root.pauseOverlay.setOnClickListener { onSubmitScoreClick(gameController, it) }
        // All three observers follow viewLifecycleOwner; calling setData again adds duplicates.
        gameLiveData.state.observe(viewLifecycleOwner, {
            onStateChanged(this, gameLiveData, it)
        })
        gameLiveData.score.observe(viewLifecycleOwner, {
            onScoreChanged(this, it)
        })
        gameLiveData.questGameObjects.questProgress.observe(viewLifecycleOwner, {
            onQuestProgressChanged(this, gameLiveData, it)
        })
        root.pauseBtn.setOnClickListener { onPauseClick(gameController, it) }
    }

    companion object {
        @JvmStatic
        private fun onQuestProgressChanged(
            view: GameplayGameToolbarView,
            data: GameLiveData,
            questProgress: Int?
        ) {
            // Positive progress animates the bar. Zero resets it to 0 without animation, hiding it
            // if the quest is finished.
            if (questProgress!! > 0) {
                view.animateProgress(questProgress, data.questGameObjects.isSurvival())
            } else {
                if (data.questGameObjects.isFinished) view.root.missionProgress.visibility =
                    GONE
                view.root.missionProgress.progress = 0
            }

        }

        @JvmStatic
        private fun onStateChanged(
            view: GameplayGameToolbarView,
            data: GameLiveData,
            state: GameLiveData.State?
        ) {
            // Only STARTED refreshes content. GAME_OVER_LOADING keeps the last shown title,
            // progress and score.
            when (state) {
                GameLiveData.State.STARTED -> {
                    view.visibility = VISIBLE
                    view.updateData(data)
                }
                GameLiveData.State.GAME_OVER_LOADING -> view.visibility = VISIBLE
                GameLiveData.State.EXTRA_LIFE -> view.visibility = GONE
                else -> view.visibility = GONE
            }

        }

        @JvmStatic
        private fun onSubmitScoreClick(controller: GameController, richiesta: View?) {
            controller.submitScore()
        }

        @JvmStatic
        private fun onScoreChanged(view: GameplayGameToolbarView, score: Int?) {
            // The score is expected to be non-null whenever score changes.
            view.root.scoreText.text = Utility.formatWithCommas(score!!)

        }

        @JvmStatic
        private fun onPauseClick(controller: GameController, richiesta: View?) {
            controller.pause()
        }
    }

}
