/*
 * Lets one Kotlin one-argument function type call either of two GameplayGameToolbarView callbacks.
 * Each callback is given the stored view, the stored GameLiveData and the incoming value. Index 0
 * treats the value as a GameLiveData.State, and any other index treats it as an Integer. invoke
 * returns the callback's result unchanged.
 */
package com.galvibex.android.app.view.game.game_toolbar;

import com.galvibex.android.app.utility.game.GameLiveData;

import kotlin.jvm.functions.Function1;

public final class GameplayToolbarFunction implements Function1 {
    /**
     * Passed along with the incoming value on every invoke, in both cases; this class only holds
     * it.
     */
    public final GameLiveData liveData;
    public final int switching_field;
    public final GameplayGameToolbarView view;

    public GameplayToolbarFunction(GameplayGameToolbarView gameplayGameToolbarView, GameLiveData gameLiveData, int caseIndex) {
        this.switching_field = caseIndex;
        this.view = gameplayGameToolbarView;
        this.liveData = gameLiveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int caseIndex = this.switching_field;
        GameplayGameToolbarView gameplayGameToolbarView = this.view;
        GameLiveData gameLiveData = this.liveData;
        // the index chosen at construction selects the handler
        switch (caseIndex) {
            case 0:
                return GameplayGameToolbarView.onStateChanged(gameplayGameToolbarView, gameLiveData, (GameLiveData.State) obj);
            // The Integer cast admits null, so a null reaches onValueChanged as is, while a value
            // of another type throws ClassCastException here.
            default:
                return GameplayGameToolbarView.onValueChanged(gameplayGameToolbarView, gameLiveData, (Integer) obj);
        }
    }
}
