/*
 * Wraps a ScreenControllerInterface in a no-argument Kotlin function. Its invoke passes the
 * controller to the screen action of the before-game, extra-life or game-over-failed overlay and
 * returns that action's result. The int given at construction fixes which of the three overlays is
 * used.
 */
package com.galvibex.android.app.view.game.dialogs;

import com.galvibex.android.app.utility.game.ScreenControllerInterface;

import kotlin.jvm.functions.Function0;

public final class ScreenControllerSupplier implements Function0 {
    public final ScreenControllerInterface screenController;
    /**
     * Action selector: 0 is before-game and 1 is extra-life, and every other value, such as 2 or
     * -7, is game-over-failed.
     */
    public final int switching_field;

    public ScreenControllerSupplier(ScreenControllerInterface screenControllerInterface, int caseIndex) {
        this.switching_field = caseIndex;
        this.screenController = screenControllerInterface;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.switching_field;
        ScreenControllerInterface screenControllerInterface = this.screenController;
        // the index chosen at construction selects the handler
        switch (caseIndex) {
            case 0:
                return GameOverlayLayout$setBeforeGame$1$1.onScreenAction(screenControllerInterface);
            case 1:
                return GameOverlayLayout$setExtraLife$1$1.onScreenAction(screenControllerInterface);
            // Covers all indexes other than 0 and 1.
            default:
                return GameOverlayLayout$setGameOverFailed$1$1.onScreenAction(screenControllerInterface);
        }
    }
}
