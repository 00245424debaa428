/*
 * Shows the downloading-failed dialog only while the observed GameLiveData state is
 * DOWNLOADING_GAME_FAILED and hides it for every other state. Each time the failed state arrives,
 * the mission title and image are refreshed from the quest objects. The try-again button restarts
 * the load through GameLiveData.
 */
package com.galvibex.android.app.view.game.game_dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.galvibex.android.app.databinding.LayoutDownloadingGameFailedDialogBinding
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class DownloadingGameFailedDialogView : GameDialogView {

    lateinit var root: LayoutDownloadingGameFailedDialogBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        root = LayoutDownloadingGameFailedDialogBinding.inflate(LayoutInflater.from(context), this, true)
        setWidgets()
    }

    private fun setTexts(data: GameLiveData) {
        // Both playTime and score must already hold values when the failed state arrives, because
        // the !! operators throw on null.
        root.missionTitle.setText(data.questGameObjects.getTitle(data.playTime.value!!.toInt(), data.score.value!!.toInt(), context, false))
        data.questGameObjects.setImage(root.missionImage, context)
    }

    private fun setWidgets() {
        root.tryAgainBtn.setOnTouchListener(PressEffectListener(root.tryAgainBtn, PressEffectListener.Type.BUTTON))
    }

    fun setData(viewLifecycleOwner: LifecycleOwner, gameLiveData: GameLiveData) {
        // The observer runs on every state change, so the view hides again by itself once
        // loadGameAgain moves the state away from the failed value.
        gameLiveData.state.observe(viewLifecycleOwner, Observer<GameLiveData.State?> { state ->
            if (state == GameLiveData.State.DOWNLOADING_GAME_FAILED) {
                visibility = View.VISIBLE
                setTexts(gameLiveData)
            } else {
                visibility = View.GONE
            }
        })
        // The listener is set once per setData call; calling setData again replaces the previous
        // listener.
        root.tryAgainBtn.setOnClickListener { gameLiveData.loadGameAgain() }
    }
}
