/*
 * A Compose restart lambda that stores the modifier, stroke width and two ints from a ProgressKt.a
 * call, and invokes it again with those values when the runtime recomposes that scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressSizeComposable implements Function2 {

    public final Modifier $modifier;
    public final float $strokeWidth;
    public final int $steps;
    public final int $progress;
    public final int $$changed;

    public ProgressSizeComposable(Modifier modifier, float f, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$strokeWidth = f;
        this.$steps = i;
        this.$progress = i2;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing 1 into the saved flags asks for a forced recomposition. The Integer argument is
        // only null-checked, never read.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = this.$steps;
        int i2 = this.$progress;
        // Steps goes before progress here. Both are ints, so reordering the fields would still
        // compile but would swap the two values.
        ProgressKt.a(this.$modifier, this.$strokeWidth, i, i2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
