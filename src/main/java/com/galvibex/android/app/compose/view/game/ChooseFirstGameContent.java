/*
 * Holds the arguments of a chooseFirstGame call and replays them when Compose restarts it. The
 * dismiss and select callbacks, the games and selected StateFlows and the enabled flag are passed
 * in the same order they were stored.
 */
package com.galvibex.android.app.compose.view.game;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class ChooseFirstGameContent implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onSelect;
    /**
     * games and selected are passed on as StateFlow objects, not as snapshots of their current
     * values.
     */
    public final StateFlow games;
    public final StateFlow selected;
    public final boolean enabled;
    public final int changed;

    public ChooseFirstGameContent(Function0 onDismiss, Function1 onSelect, StateFlow games, StateFlow selected, boolean enabled, int changed) {
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.games = games;
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A stored changed of 2 becomes 3 before updateChangedFlags. The mask comes from this
        // stored field, not from the Integer argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StateFlow games = this.games;
        StateFlow selected = this.selected;
        boolean enabled = this.enabled;
        ChooseFirstGameKt.chooseFirstGame(this.onDismiss, this.onSelect, games, selected, enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
