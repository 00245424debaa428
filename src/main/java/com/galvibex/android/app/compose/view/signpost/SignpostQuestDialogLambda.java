/*
 * Restarts gameMissionWidget with the game, crown count, modifier, quest and two flags captured at
 * construction. The kind value is stored, but both branches of invoke make the same call, so every
 * kind produces the same widget. Each call refreshes the change flags with the forced bit set and
 * ignores the Int argument.
 */
package com.galvibex.android.app.compose.view.signpost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galvibex.android.app.model.NewGame;
import com.galvibex.android.app.model.Quest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignpostQuestDialogLambda implements Function2 {
    public final int $kind;
    public final NewGame $game;
    /**
     * This boxed Integer is passed to gameMissionWidget as stored, null included.
     */
    public final Integer $setCrowns;
    public final Modifier $modifier;
    public final Quest $quest;
    public final boolean $enabled;
    public final boolean $visible;
    public final int $changed;
    public final int $default;

    /**
     * Kind is the last of nine parameters, with changed and defaults just before it. Swapping
     * these int arguments would still compile but would put the values in the wrong fields.
     */
    public SignpostQuestDialogLambda(NewGame game, Integer setCrowns, Modifier modifier, Quest quest, boolean enabled, boolean visible, int changed, int defaults, int kind) {
        this.$kind = kind;
        this.$game = game;
        this.$setCrowns = setCrowns;
        this.$modifier = modifier;
        this.$quest = quest;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Case 0 and the default branch are the same line for line. A new kind needs no new branch
        // unless it must render something else.
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                boolean visible = this.$visible;
                int defaults = this.$default;
                SignpostDialogKt.gameMissionWidget(this.$game, this.$setCrowns, this.$modifier, this.$quest, this.$enabled, visible, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                boolean visible = this.$visible;
                int defaults = this.$default;
                SignpostDialogKt.gameMissionWidget(this.$game, this.$setCrowns, this.$modifier, this.$quest, this.$enabled, visible, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
