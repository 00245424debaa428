/*
 * Wraps a GameController in a no-argument Kotlin function. Its invoke forwards the controller to
 * one of six static actions on the game overlay and paused-dialog classes and returns that
 * action's result. The constructor's int fixes the action. Cases 3 and 4 both reach the pause
 * overlay class, one through its primary action and one through its secondary action, so the two
 * actions can be wired to separate controls.
 */
package com.galvibex.android.app.view.game.dialogs;

import com.galvibex.android.app.utility.game.GameController;

import kotlin.jvm.functions.Function0;

public final class GameControllerSupplier implements Function0 {
    public final GameController controller;
    /**
     * Action selector: 0 to 4 pick the listed cases, and any other value, such as 5 or -1, runs
     * the paused dialog action.
     */
    public final int switching_field;

    public GameControllerSupplier(GameController gameController, int caseIndex) {
        this.switching_field = caseIndex;
        this.controller = gameController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.switching_field;
        GameController gameController = this.controller;
        // the index chosen at construction selects the handler
        switch (caseIndex) {
            case 0:
                return GameOverlayLayout$setBeforeGame$1$1.onControllerAction(gameController);
            case 1:
                return GameOverlayLayout$setExtraLife$1$1.onControllerAction(gameController);
            case 2:
                return GameOverlayLayout$setGameOverFailed$1$1.onControllerAction(gameController);
            case 3:
                return GameOverlayLayout$setPause$1$1.onControllerAction(gameController);
            case 4:
                return GameOverlayLayout$setPause$1$1.onSecondaryControllerAction(gameController);
            // Reached by every index outside 0 to 4.
            default:
                return PausedDialogFragment$setData$1$1.onControllerAction(gameController);
        }
    }
}
