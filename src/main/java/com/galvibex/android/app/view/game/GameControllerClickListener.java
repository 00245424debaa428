/*
 * Routes a view click to one of six static click handlers in the toolbar and dialog view classes.
 * Each handler receives the stored GameController and the clicked view. A single listener class
 * serves all six handlers, and the int fixed at construction decides which one runs, so the code
 * that builds the listener decides its behavior. The handler is called as a statement and onClick
 * returns straight after it.
 */
package com.galvibex.android.app.view.game;

import android.view.View;

import com.galvibex.android.app.utility.game.GameController;
import com.galvibex.android.app.view.game.game_dialog.GameOverNoInternetGameDialogView;
import com.galvibex.android.app.view.game.game_toolbar.DefaultGameToolbarView;
import com.galvibex.android.app.view.game.game_toolbar.GameplayGameToolbarView;

public final class GameControllerClickListener implements View.OnClickListener {
    public final GameController controller;
    /**
     * Handler selector: 0 to 4 pick the matching case, and any other value, such as 5, -1 or 99,
     * falls through to the action handler of GameplayGameToolbarView.
     */
    public final int switching_field;

    public GameControllerClickListener(GameController gameController, int caseIndex) {
        this.switching_field = caseIndex;
        this.controller = gameController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.switching_field;
        GameController gameController = this.controller;
        // the index chosen at construction selects the handler
        switch (caseIndex) {
            case 0:
                Match3GameToolbarView.onGameControllerClick(gameController, view);
                return;
            case 1:
                GameOverNoInternetGameDialogView.onDialogClick(gameController, view);
                return;
            case 2:
                DefaultGameToolbarView.onGameControllerClick(gameController, view);
                return;
            case 3:
                DefaultGameToolbarView.onGameControllerActionClick(gameController, view);
                return;
            case 4:
                GameplayGameToolbarView.onGameControllerClick(gameController, view);
                return;
            // Catches every index other than 0 to 4, so no int value leaves a click without a
            // handler.
            default:
                GameplayGameToolbarView.onGameControllerActionClick(gameController, view);
                return;
        }
    }
}
