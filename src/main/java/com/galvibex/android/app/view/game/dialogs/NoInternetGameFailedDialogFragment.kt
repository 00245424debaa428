/*
 * A game dialog view that inflates its data-binding layout into itself during construction and
 * keeps the binding in root. The caller then invokes setData to show the mission's difficulty and
 * to route the reload button to the screen controller's reloadGameData.
 */
package com.galvibex.android.app.view.game.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutDialogNoInternetGameFailedBinding
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.utility.game.ScreenControllerInterface
import com.galvibex.android.app.view.game.game_dialog.GameDialogView

class NoInternetGameFailedDialogFragment(context: Context, attrs: AttributeSet?) : GameDialogView(context, attrs) {

    lateinit var root: LayoutDialogNoInternetGameFailedBinding

    init {
        init()
    }

    private fun init() {
        // Passing this with attachToRoot true makes the inflated layout a child of this view, and
        // root must be assigned here because setData reads it.
        root = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_dialog_no_internet_game_failed, this, true)
        setWidgets()
    }

    private fun setWidgets() {

    }

    fun setData(mission: LevelMission, screenControllerInterface: ScreenControllerInterface) {

        root.difficulty.setDifficulty(mission.difficulty)
        // Each call replaces the previous click listener, so calling setData again binds the
        // button to the newest controller.
        root.reloadButton.setOnClickListener { screenControllerInterface.reloadGameData() }


    }
}
