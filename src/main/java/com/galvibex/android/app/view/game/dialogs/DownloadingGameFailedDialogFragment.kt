/*
 * Shows a failed game download, with the mission difficulty and a reload button. The layout is
 * inflated through DataBindingUtil at construction, and setData supplies the mission and the
 * GameLiveData that reload uses.
 */
package com.galvibex.android.app.view.game.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutDialogDownloadingGameFailedBinding
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.view.game.game_dialog.GameDialogView

class DownloadingGameFailedDialogFragment : GameDialogView {

    lateinit var root: LayoutDialogDownloadingGameFailedBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        root = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_dialog_downloading_game_failed, this, true)

        setWidgets()
    }

    private fun setWidgets() {
    }

    fun setData(mission: LevelMission, gameLiveData: GameLiveData) {
        root.difficultyView.setDifficulty(mission.difficulty)
        // Each setData call replaces the earlier click listener, so only the latest GameLiveData
        // is asked to load again.
        root.reloadButton.setOnClickListener { gameLiveData.loadGameAgain() }
    }
}
