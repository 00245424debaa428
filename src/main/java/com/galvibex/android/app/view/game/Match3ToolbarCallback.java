/*
 * Adapts two static Match3GameToolbarView callbacks to Kotlin's one-argument function type, so
 * they can be passed wherever a Function1 is expected, such as an observer of changing values.
 * Index 0 treats the argument as a GameLiveData.State, and any other index treats it as a Boolean.
 * The callback's return value becomes invoke's result.
 */
package com.galvibex.android.app.view.game;

import com.galvibex.android.app.utility.game.GameLiveData;

import kotlin.jvm.functions.Function1;

public final class Match3ToolbarCallback implements Function1 {
    public final int switching_field;
    public final Match3GameToolbarView toolbarView;

    public Match3ToolbarCallback(Match3GameToolbarView match3GameToolbarView, int caseIndex) {
        this.switching_field = caseIndex;
        this.toolbarView = match3GameToolbarView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int caseIndex = this.switching_field;
        Match3GameToolbarView match3GameToolbarView = this.toolbarView;
        // the index chosen at construction selects the handler
        switch (caseIndex) {
            // The argument must match this case's type, or the cast throws ClassCastException; a
            // null passes either cast unchanged.
            case 0:
                return Match3GameToolbarView.onStateChanged(match3GameToolbarView, (GameLiveData.State) obj);
            default:
                return Match3GameToolbarView.onMutedChanged(match3GameToolbarView, (Boolean) obj);
        }
    }
}
