/*
 * Routes a view click to one of five static click handlers on the Match3 toolbar, the missions and
 * no-internet dialogs, and the default toolbar. Each handler receives the stored
 * ScreenControllerInterface and the clicked view. The int given to the constructor fixes the
 * handler for the life of the listener, so one class can be attached to several buttons with
 * different behavior.
 */
package com.galvibex.android.app.view.game;

import android.view.View;

import com.galvibex.android.app.utility.game.ScreenControllerInterface;
import com.galvibex.android.app.view.game.game_dialog.GetNewMissionsGameDialogView;
import com.galvibex.android.app.view.game.game_dialog.NoInternetGameDialogView;
import com.galvibex.android.app.view.game.game_toolbar.DefaultGameToolbarView;

public final class GameScreenClickListener implements View.OnClickListener {
    /**
     * Handler selector: 0 to 3 pick the listed cases, and every other value, for example 4 or -1,
     * reaches the default toolbar's screen controller handler.
     */
    public final int switching_field;
    public final ScreenControllerInterface screenController;

    public GameScreenClickListener(ScreenControllerInterface screenControllerInterface, int caseIndex) {
        this.switching_field = caseIndex;
        this.screenController = screenControllerInterface;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.switching_field;
        ScreenControllerInterface screenControllerInterface = this.screenController;
        // the index chosen at construction selects the handler
        switch (caseIndex) {
            case 0:
                Match3GameToolbarView.onScreenControllerClick(screenControllerInterface, view);
                return;
            case 1:
                Match3GameToolbarView.onScreenControllerActionClick(screenControllerInterface, view);
                return;
            case 2:
                GetNewMissionsGameDialogView.onDialogClick(screenControllerInterface, view);
                return;
            case 3:
                NoInternetGameDialogView.onDialogClick(screenControllerInterface, view);
                return;
            // Runs for any index not matched above, so the listener always calls some handler.
            default:
                DefaultGameToolbarView.onScreenControllerClick(screenControllerInterface, view);
                return;
        }
    }
}
