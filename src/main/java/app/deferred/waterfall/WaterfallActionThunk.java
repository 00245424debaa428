/*
 * Defers one of five static calls on m until invoke() runs; each is given the stored action and
 * request. Kind 0 maps to m.c, 1 to m.d, 2 to m.b and 3 to m.a. Any other value, negative or above
 * 3, returns m.e from the default branch.
 */
package app.deferred.waterfall;

import com.drabenex.caldedex.core.domain.waterfall.actions.m;
import com.drabenex.caldedex.core.domain.waterfall.actions.z_2;

import kotlin.jvm.functions.Function0;

public final class WaterfallActionThunk
implements Function0 {
    // selects the call made by invoke()
    public final int kind;
    public final m action;
    public final z_2 request;

    public WaterfallActionThunk(m action, z_2 request, int kind) {
        this.kind = kind;
        this.action = action;
        this.request = request;
    }

    public final Object invoke() {
        switch (this.kind) {
            default: {
                return m.e(this.action, this.request);
            }
            case 3: {
                return m.a(this.action, this.request);
            }
            case 2: {
                return m.b(this.action, this.request);
            }
            case 1: {
                return m.d(this.action, this.request);
            }
            case 0: 
        }
        return m.c(this.action, this.request);
    }
}
