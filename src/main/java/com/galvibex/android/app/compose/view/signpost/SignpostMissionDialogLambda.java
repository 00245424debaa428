/*
 * Restarts MiniMissionProgressBar with the captured missions and visibility flag. Each invocation
 * unboxes and ignores its Int argument, sets the forced bit on $changed, refreshes it and returns
 * Unit.
 */
package com.galvibex.android.app.compose.view.signpost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.model.MiniMissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignpostMissionDialogLambda implements Function2 {
    /**
     * Held and passed on as the same reference the constructor received.
     */
    public final MiniMissions $missions;
    public final boolean $visible;
    public final int $changed;

    public SignpostMissionDialogLambda(MiniMissions missions, boolean visible, int changed) {
        this.$missions = missions;
        this.$visible = visible;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Only the flags are recomputed; the missions and visibility values never change after
        // construction.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        SignpostDialogKt.MiniMissionProgressBar(this.$missions, this.$visible, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
