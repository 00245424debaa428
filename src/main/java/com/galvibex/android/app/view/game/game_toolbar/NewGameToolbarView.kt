/*
 * Sets up the in-game toolbar overlay and keeps its background in step with the game. Construction
 * inflates the layout, hides the top and bottom bars, and pushes the content container down by a
 * stored top margin. setData must then be called once: it passes the game objects to both bars and
 * observes the game's state and quest-completion LiveData to recolour the background, with both
 * observers tied to the given lifecycle owner.
 */
package com.galvibex.android.app.view.game.game_toolbar

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutNewGameToolbarBinding
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.utility.game.ScreenControllerInterface

class NewGameToolbarView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * The binding is assigned during construction, so it is ready before any other member runs.
     */
    lateinit var root: LayoutNewGameToolbarBinding
    /**
     * This is assigned only in setData, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameLiveData: GameLiveData

    init {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        root = LayoutNewGameToolbarBinding.inflate(inflater, this, true)
        setWidgets()
    }

    private fun setWidgets() {
        // Both bars start hidden, and nothing in this class makes them visible again.
        root.topBar.visibility = View.GONE
        root.bottomBar.visibility = View.GONE

        // The cast only works while the container sits directly in a FrameLayout, and assigning
        // the params back below is what applies the new margin.
        val params = root.container.layoutParams as FrameLayout.LayoutParams
        // When the key has never been stored, the default of 0 leaves the container with no top
        // offset.
        params.topMargin = UnchangingPrefsUtils.getPrefs().getInt("notch_height", 0)
        root.container.layoutParams = params
    }

    fun setData(
        viewLifecycleOwner: LifecycleOwner,
        gameLiveData: GameLiveData,
        gameController: GameController,
        screenController: ScreenControllerInterface,
        firstGameplay: Boolean
    ) {
        this.gameLiveData = gameLiveData
        root.topBar.setData(viewLifecycleOwner, gameLiveData, gameController, screenController, firstGameplay)
        root.bottomBar.setData(viewLifecycleOwner, gameLiveData, gameController)

        gameLiveData.state.observe(viewLifecycleOwner) {
            // Only LOADED changes the colour, and other states leave the current background as it
            // is.
            if (it == GameLiveData.State.LOADED) {
                root.backgroundView.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
            }
        }

        gameLiveData.questGameObjects.questComplete.observe(viewLifecycleOwner) {
            // The colour is applied 250 ms after the event: true gives main_bg_16 and false gives
            // black.
            Handler().postDelayed({
                root.backgroundView?.setBackgroundColor(
                    ContextCompat.getColor(context, if (it) R.color.main_bg_16 else R.color.black)
                )
            }, 250)
        }
    }
}
