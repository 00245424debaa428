/*
 * Adapts two NewGameToolbarView callbacks to Kotlin's one-argument function type. Index 0 casts
 * the argument to GameLiveData.State for onStateChanged, and any other index casts it to Boolean
 * for onDataDelayedAction. The callback's result is returned from invoke.
 */
package com.galvibex.android.app.view.game.game_toolbar;

import com.galvibex.android.app.utility.game.GameLiveData;

import kotlin.jvm.functions.Function1;

public final class NewGameToolbarFunction implements Function1 {
    public final int switching_field;
    public final NewGameToolbarView view;

    public NewGameToolbarFunction(NewGameToolbarView newGameToolbarView, int caseIndex) {
        this.switching_field = caseIndex;
        this.view = newGameToolbarView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int caseIndex = this.switching_field;
        NewGameToolbarView newGameToolbarView = this.view;
        // the index chosen at construction selects the handler
        switch (caseIndex) {
            case 0:
                return NewGameToolbarView.onStateChanged(newGameToolbarView, (GameLiveData.State) obj);
            // Any nonzero index expects a Boolean argument; another type throws
            // ClassCastException.
            default:
                return NewGameToolbarView.onDataDelayedAction(newGameToolbarView, (Boolean) obj);
        }
    }
}
