/*
 * Shows a mission while its game downloads, with the title built from the mission order, the
 * reward box and the difficulty. The view implements RewardBoxView.Callback only so it can hand
 * itself to the reward box. All three animation callbacks are empty, so nothing here reacts to
 * reward animations.
 */
package com.galvibex.android.app.view.game.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutDialogDownloadGameBinding
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.view.RewardBoxView
import com.galvibex.android.app.view.game.game_dialog.GameDialogView

class DownloadingGameDialogFragment : GameDialogView, RewardBoxView.Callback {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    lateinit var root: LayoutDialogDownloadGameBinding

    private fun init() {
        root = LayoutDialogDownloadGameBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun startCashAnimation(startPosition: IntArray) {
    }

    override fun startTicketsAnimation(startPosition: IntArray) {
    }

    override fun rewardAnimationEnd() {
    }

    fun setData(mission: LevelMission) {
        root.dialogTitle.title = context.getString(R.string.text_quest_x, mission.missionOrder)

        // Tickets and USD cents come from the mission reward; the remaining arguments are fixed
        // literals.
        root.rewardBox.setData(this, mission.reward.tickets, mission.reward.usdCents, false, 0.0, 0.0, true)

        root.difficultyView.setDifficulty(mission.difficulty)
    }

}
