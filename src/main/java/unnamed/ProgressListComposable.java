/*
 * A Compose restart lambda that holds the modifier, stroke width, step list and progress from an
 * earlier ProgressKt.b call, and repeats that call with them whenever the runtime recomposes the
 * scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressListComposable implements Function2 {

    public final Modifier $modifier;
    public final float $strokeWidth;
    public final List $steps;
    public final int $progress;
    public final int $$changed;

    public ProgressListComposable(Modifier modifier, float f, List list, int i, int i2) {
        this.$modifier = modifier;
        this.$strokeWidth = f;
        this.$steps = list;
        this.$progress = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing 1 into the captured flags forces recomposition under Compose's flag encoding. The
        // second argument is only null-checked.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        List list = this.$steps;
        int i = this.$progress;
        // The captured List is passed on as the same reference, so any changes made to it since
        // construction show up in this call.
        ProgressKt.b(this.$modifier, this.$strokeWidth, list, i, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
