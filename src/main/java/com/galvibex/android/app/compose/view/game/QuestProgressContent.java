/*
 * Holds the arguments of a QuestProgressBar call (width, height, label, enabled and color) and
 * replays them with a fresh changed mask when Compose restarts the bar.
 */
package com.galvibex.android.app.compose.view.game;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuestProgressContent implements Function2 {
    public final int width;
    public final int height;
    public final String label;
    public final boolean enabled;
    /**
     * A long color value, passed to QuestProgressBar unchanged.
     */
    public final long color;
    public final int changed;
    /**
     * Passed on as stored; only changed is updated before the call.
     */
    public final int flags;

    public QuestProgressContent(int width, int height, String label, boolean enabled, long color, int changed, int flags) {
        this.width = width;
        this.height = height;
        this.label = label;
        this.enabled = enabled;
        this.color = color;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A stored changed of 0 enters updateChangedFlags as 1. The mask comes from this stored
        // field, while the second argument must still be an Integer or the cast throws.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long color = this.color;
        int flags = this.flags;
        QuestProgressBarKt.QuestProgressBar(this.width, this.height, this.label, this.enabled, color, composer, updateChangedFlags, flags);
        return Unit.INSTANCE;
    }
}
