/*
 * Captures one int and defers a static a(int) call chosen by id, so several initialization, stats
 * and AppLovin adapter helpers share this one Function0 type.
 */
package app.callbacks2;

import com.drabenex.caldedex.core.domain.initialization.g;
import com.drabenex.caldedex.core.domain.segmentation.stats.d$b;

import kotlin.jvm.functions.Function0;

public final class IntArgThunk implements Function0 {
    // Selects which call invoke() makes.
    public final int id;
    public final int value;

    /**
     * The first int is the forwarded value and the second is the branch id, so new IntArgThunk(5,
     * 1) calls d$b.a(5); any id above 3 reaches the last helper.
     */
    public IntArgThunk(int i, int i2) {
        this.id = i2;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return g.a(this.value);
            case 1:
                return d$b.a(this.value);
            case 2:
                return com.drabenex.caldedex.mediation.applovin.internal.c.a_2.a(this.value);
            case 3:
                return com.drabenex.caldedex.mediation.applovin.internal.e.a_2.a(this.value);
            default:
                return com.drabenex.caldedex.mediation.applovin.internal.e.c.a(this.value);
        }
    }
}
