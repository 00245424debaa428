/*
 * Shows a toolbar before and around gameplay. It lets its close button close the game, continue a
 * paused game or ask for an extra life, depending on the current game state. setData must be
 * called after the view is inflated: it attaches a state observer and hides the close button on a
 * first gameplay. Each state change resets the close button's click handler and the
 * mission-complete layout, then the handler picks visibility per state and may rebind the close
 * button. Any state not listed, including null, hides the whole toolbar.
 */
package com.galvibex.android.app.view.game.game_toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.databinding.LayoutBeforeGameToolbarBinding
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.utility.game.ScreenControllerInterface
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class DefaultGameToolbarView: FrameLayout {

    /**
     * Set in init during construction, so setData and the companion handlers can rely on it being
     * initialized.
     */
    lateinit var root: LayoutBeforeGameToolbarBinding

    /**
     * Only the two-argument constructor exists, so the view can be inflated from XML but not built
     * from a Context alone.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        root = LayoutBeforeGameToolbarBinding.inflate(layoutInflater, this, true)
        setWidgets()
    }

    private fun setWidgets() {
        // Adds only the press effect; what a click does is assigned per state in
        // onGameStateChanged.
        root.closeBtn.setOnTouchListener(
            PressEffectListener(
                root.closeBtn,
                PressEffectListener.Type.BUTTON
            )
        )
    }

    fun setData(
        viewLifecycleOwner: LifecycleOwner,
        gameLiveData: GameLiveData,
        gameController: GameController,
        screenController: ScreenControllerInterface,
        firstGameplay: Boolean
    ) {
        // The observer follows viewLifecycleOwner and gets the current state as soon as that owner
        // is active; calling setData twice registers a second observer.
        gameLiveData.state.observe(viewLifecycleOwner, {
           onGameStateChanged(this, gameLiveData, screenController, gameController, it)
        })

        // The state handler never changes the close button's visibility, so this choice holds for
        // the whole session.
        root.closeBtn.visibility = if (!firstGameplay)
            VISIBLE
        else
            GONE
    }

    companion object {
        @JvmStatic
        private fun onGameStateChanged(
            view: DefaultGameToolbarView,
            data: GameLiveData,
            sci: ScreenControllerInterface,
            controller: GameController,
            state: GameLiveData.State?
        ) {
            // Reset on every change so a continue or extra-life handler set for an earlier state
            // does not outlive it; the PAUSED and EXTRA_LIFE branches overwrite it below.
            view.root.closeBtn.setOnClickListener { onCloseClick(sci, it) }
            // Hidden on every change; only PAUSED with a completed quest shows it again.
            view.root.missionCompleteLayout.visibility = GONE
            when (state) {
                GameLiveData.State.DOWNLOADING_DATA,
                GameLiveData.State.DOWNLOADING_DATA_FAILED,
                GameLiveData.State.DOWNLOADING_GAME,
                GameLiveData.State.DOWNLOADING_GAME_FAILED,
                GameLiveData.State.DOWNLOADING_GAME_SUCCESS -> {
                    view.visibility = VISIBLE
                }
                GameLiveData.State.PAUSED -> {
                    view.visibility = VISIBLE
                    // questComplete is read once when the state changes and is not observed, so
                    // null or false leaves the layout hidden.
                    if (data.questGameObjects.questComplete.value == true)  view.root.missionCompleteLayout.visibility = VISIBLE
                    view.root.closeBtn.setOnClickListener { onContinueClick(controller, it) }
                }
                GameLiveData.State.LOADING_GAME,
                GameLiveData.State.LOADED -> view.visibility = VISIBLE
                GameLiveData.State.GET_NEW_MISSIONS -> {
                    view.visibility = VISIBLE
                }
                GameLiveData.State.LOADING_NEW_MISSION -> view.visibility = VISIBLE
                GameLiveData.State.EXTRA_LIFE -> {
                    view.visibility = VISIBLE
                    view.root.closeBtn.setOnClickListener { onExtraLifeClick(controller, it) }
                }
                GameLiveData.State.GAME_OVER_SUCCESS -> view.visibility = VISIBLE
                GameLiveData.State.GAME_OVER_FAILED -> view.visibility = VISIBLE
                else -> view.visibility = GONE
            }
        }

        @JvmStatic
        private fun onExtraLifeClick(controller: GameController, richiesta: View?) {
            // The view argument is unused here and in the other two click handlers.
            controller.getExtraLife(false)
        }

        @JvmStatic
        private fun onContinueClick(controller: GameController, richiesta: View?) {
            controller.continueGame()
        }

        @JvmStatic
        private fun onCloseClick(sci: ScreenControllerInterface, richiesta: View?) {
            sci.closeGame()
        }
    }

}
