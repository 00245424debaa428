/*
 * Adapts a Kotlin one-argument function that receives a Boolean into a call on one of two pause
 * checked-change handlers. Each handler is given the stored GameController, the stored
 * MutableStateFlow and the unboxed value. Index 0 targets the pause overlay handler, and every
 * other index targets the paused dialog handler. invoke returns whatever that handler returns.
 */
package com.galvibex.android.app.view.game.dialogs;

import com.galvibex.android.app.utility.game.GameController;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class GameOverlayPauseFunction implements Function1 {
    public final GameController controller;
    /**
     * Handed to the handler on each call; this class only stores the reference and never reads or
     * writes the flow itself.
     */
    public final MutableStateFlow pauseFlow;
    public final int switching_field;

    public GameOverlayPauseFunction(GameController gameController, MutableStateFlow mutableStateFlow, int caseIndex) {
        this.switching_field = caseIndex;
        this.controller = gameController;
        this.pauseFlow = mutableStateFlow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int caseIndex = this.switching_field;
        GameController gameController = this.controller;
        MutableStateFlow mutableStateFlow = this.pauseFlow;
        // Unboxing happens before the switch for both cases, so a null argument throws
        // NullPointerException and a non-Boolean throws ClassCastException, with neither handler
        // reached.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // the index chosen at construction selects the handler
        switch (caseIndex) {
            case 0:
                return GameOverlayLayout$setPause$1$1.onCheckedChanged(gameController, mutableStateFlow, booleanValue);
            default:
                return PausedDialogFragment$setData$1$1.onCheckedChanged(gameController, mutableStateFlow, booleanValue);
        }
    }
}
