/*
 * A view for the mission start dialog that inflates its layout with the generated binding's own
 * inflate and attaches it to itself. The play button gets a press-effect touch listener once, at
 * construction. Each setData call then fills the title, reward box and difficulty, and routes play
 * presses to the game controller. The view passes itself to the reward box as its
 * RewardBoxView.Callback.
 */
package com.galvibex.android.app.view.game.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutDialogStartMissionBinding
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.view.RewardBoxView
import com.galvibex.android.app.view.game.game_dialog.GameDialogView
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class StartMissionDialogFragment(context: Context, attrs: AttributeSet?) : GameDialogView(context, attrs), RewardBoxView.Callback {

    lateinit var root: LayoutDialogStartMissionBinding

    init {
        init()
    }

    private fun init() {
        root = LayoutDialogStartMissionBinding.inflate(LayoutInflater.from(context), this, true)
        setWidgets()
    }

    private fun setWidgets() {
        // The touch listener is set once in init, while the click listener for play is set on
        // every setData call.
        root.playButton.setOnTouchListener(PressEffectListener(root.playButton, PressEffectListener.Type.BUTTON_SOLID))
    }

    override fun rewardAnimationEnd() {

    }

    override fun startCashAnimation(startPosition: IntArray) {
    }

    override fun startTicketsAnimation(startPosition: IntArray) {
    }

    fun setData(mission: LevelMission, gameController: GameController) {
        // missionOrder fills the text_quest_x format string, so mission order 3 produces the quest
        // title for 3.
        root.title.setTitle(context.getString(R.string.text_quest_x, mission.missionOrder))
        // This view is passed as the reward box callback, along with the mission's ticket count
        // and its reward in USD cents.
        root.rewardBox.setData(this, mission.reward.tickets, mission.reward.usdCents, false, 0.0, 0.0, true)
        root.difficulty.setDifficulty(mission.difficulty)
        root.playButton.setOnClickListener { gameController.play() }
    }
}
