/*
 * A Jetpack Compose restart lambda that calls ProgressKt.c again with the modifier, stroke width
 * and three int values captured when it was built. This lets the runtime recompose that scope by
 * itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressComposable implements Function2 {

    public final Modifier $modifier;
    public final float $strokeWidth;
    public final int $progress;
    public final int $steps;
    public final int $maxValue;
    public final int $$changed;

    public ProgressComposable(Modifier modifier, float f, int i, int i2, int i3, int i4) {
        this.$modifier = modifier;
        this.$strokeWidth = f;
        this.$progress = i;
        this.$steps = i2;
        this.$maxValue = i3;
        this.$$changed = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing 1 into the saved changed flags before updateChangedFlags marks this as a forced
        // recomposition. The Integer second argument is only null-checked and otherwise unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = this.$steps;
        int i2 = this.$maxValue;
        // The fields are passed as progress, steps, then maxValue. All three are ints, so swapping
        // them would compile but render wrong values.
        ProgressKt.c(this.$modifier, this.$strokeWidth, this.$progress, i, i2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
