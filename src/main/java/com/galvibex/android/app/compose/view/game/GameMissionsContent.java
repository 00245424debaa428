/*
 * Restarts either the first-game item or the game mini missions for one NewGame, and both share a
 * select callback. The caller supplies kind, and every branch returns Unit.
 */
package com.galvibex.android.app.compose.view.game;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.model.NewGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GameMissionsContent implements Function2 {
    // 0 restarts the first-game item, anything else the mini missions.
    public final int kind;
    public final Function1 onSelect;
    public final NewGame game;
    public final int changed;

    /**
     * Kind is the last argument, after changed.
     */
    public GameMissionsContent(Function1 onSelect, NewGame game, int changed, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.game = game;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Both casts run before the switch, so a wrong Composer or second argument throws whatever
        // kind is set.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChooseFirstGameKt.firstGame(this.onSelect, this.game, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // This is the same mask as in the first-game branch: a changed of 8 becomes 9
                // before updateChangedFlags.
                int missionsChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GameMiniMissionsKt.GameMiniMissions(this.onSelect, this.game, composer, missionsChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
