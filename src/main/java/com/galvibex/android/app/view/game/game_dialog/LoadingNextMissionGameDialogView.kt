/*
 * Shows a dialog view while the game is in the loading-new-mission state: it fills in the mission
 * image and a title counting the missions still to finish, then fills a progress bar over two
 * seconds. When that animation ends it hands the next quest to the screen controller. The public
 * setData must be called after construction; it drives visibility from the game state LiveData and
 * restarts this sequence each time the state turns to LOADING_NEW_MISSION.
 */
package com.galvibex.android.app.view.game.game_dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutLoadingNextMissionGameDialogBinding
import com.galvibex.android.app.utility.ViewAnimationUtils
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.utility.game.ScreenControllerInterface

class LoadingNextMissionGameDialogView : GameDialogView {
    
    /**
     * Inflated and attached to this view in init, so it is set before any other method runs.
     */
    lateinit var root: LayoutLoadingNextMissionGameDialogBinding
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }
    
    private fun init() {
        root = LayoutLoadingNextMissionGameDialogBinding.inflate(LayoutInflater.from(context), this, true)
    }
    
    fun setData(viewLifecycleOwner: LifecycleOwner, gameLiveData: GameLiveData, screenControllerInterface: ScreenControllerInterface) {
        // The observer lives as long as viewLifecycleOwner; each emission of LOADING_NEW_MISSION
        // re-renders the content and starts a fresh animation, and every other state hides the
        // view.
        gameLiveData.state.observe(viewLifecycleOwner, { state ->
            when (state) {
                GameLiveData.State.LOADING_NEW_MISSION -> {
                    visibility = View.VISIBLE
                    setData(gameLiveData, screenControllerInterface)
                }
                else -> visibility = View.GONE
            }
        })
    }
    
    private fun setData(gameLiveData: GameLiveData, screenControllerInterface: ScreenControllerInterface) {
        gameLiveData.questGameObjects.setImage(root.missionImage, context)
        // Remaining count: 5 quests with 4 accomplished gives 1, which picks the singular string;
        // with 3 accomplished it gives 2 and the plural one.
        val missionsLeft = gameLiveData.questGameObjects.quests.size - gameLiveData.questGameObjects.getAccomplishedQuestsCount()
        if (missionsLeft == 1) root.title.text = context.getString(R.string.text_finish_x_more_mission_and_unlock_extra_ticket_bonus, missionsLeft)
        else root.title.text = context.getString(R.string.text_finish_x_more_missions_and_unlock_extra_ticket_bonus, gameLiveData.questGameObjects.quests.size - gameLiveData.questGameObjects.getAccomplishedQuestsCount())
        animateProgress(gameLiveData, screenControllerInterface)
    }
    
    // Fills the progress bar, then loads the next quest once it is full
    private fun animateProgress(gameLiveData: GameLiveData, screenControllerInterface: ScreenControllerInterface) {
        val anim: Animation = ViewAnimationUtils.ProgressBarAnimation(root.progress, 0f, 100f)
        anim.duration = 2000L
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // getNextQuest must return a quest here, because the !! throws if it is null.
                screenControllerInterface.loadNextQuest(gameLiveData.questGameObjects.getNextQuest()!!)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        root.progress.startAnimation(anim)
    }
}
