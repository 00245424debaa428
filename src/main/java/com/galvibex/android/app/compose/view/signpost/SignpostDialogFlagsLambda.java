/*
 * Restarts CustomProgressBar with its stored modifier, index, count, enabled flag and defaults
 * word, recomputing only the change flags each time the Composer invokes it.
 */
package com.galvibex.android.app.compose.view.signpost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignpostDialogFlagsLambda implements Function2 {
    public final Modifier $modifier;
    public final int $index;
    public final int $count;
    public final boolean $enabled;
    public final int $changed;
    /**
     * Passed through at every restart exactly as the constructor received it.
     */
    public final int $default;

    public SignpostDialogFlagsLambda(Modifier modifier, int index, int count, boolean enabled, int changed, int defaults) {
        this.$modifier = modifier;
        this.$index = index;
        this.$count = count;
        this.$enabled = enabled;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The low bit marks the restart as forced. The Int argument of invoke is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        boolean enabled = this.$enabled;
        int defaults = this.$default;
        SignpostDialogKt.CustomProgressBar(this.$modifier, this.$index, this.$count, enabled, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
