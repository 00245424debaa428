/*
 * Container view that inflates the dialogs layout and hands the game state to each child dialog
 * view. A single setData call passes the same lifecycle owner and game live data to all five
 * children. Each child also receives only the collaborators its own setData accepts.
 */
package com.galvibex.android.app.view.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutGameDialogsBinding
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.utility.game.ScreenControllerInterface

class GameDialogsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var root: LayoutGameDialogsBinding
    /**
     * Assigned only by setData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var gameLiveData: GameLiveData

    init {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        root = DataBindingUtil.inflate(inflater, R.layout.layout_game_dialogs, this, true)

        setWidgets()
    }

    private fun setWidgets() {
    }

    /**
     * Delegates straight to the balance dialog; root exists from construction, so this call does
     * not depend on setData having run.
     */
    fun refreshUserBalance() {
        root.balanceDialog.refreshUserBalance()
    }

    fun setData(viewLifecycleOwner: LifecycleOwner,
                gameLiveData: GameLiveData,
                gameController: GameController,
                screenControllerInterface: ScreenControllerInterface) {
        this.gameLiveData = gameLiveData
        // The state dialog gets no controller, the controller and game dialogs get the controller,
        // and the balance dialog gets the screen interface instead of the controller.
        root.stateDialog.setData(viewLifecycleOwner, gameLiveData)
        root.countDownDialog.setData(viewLifecycleOwner, gameLiveData, gameController, screenControllerInterface)
        root.controllerDialog.setData(viewLifecycleOwner, gameLiveData, gameController)
        root.gameDialog.setData(viewLifecycleOwner, gameLiveData, gameController)
        root.balanceDialog.setData(viewLifecycleOwner, gameLiveData, screenControllerInterface)
    }
}
