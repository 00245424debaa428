/*
 * Uses the same pattern with only two branches: index 0 passes the stored target to one static
 * accessor, and every other index passes it to the second.
 */
package app.invokers;

import com.fyber.fairbid.internal.f;

import kotlin.jvm.functions.Function0;

public final class VelvaToPairInvoker implements Function0 {
    public final int index;
    public final f target;

    public VelvaToPairInvoker(f target, int index) {
        super();
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: return f.E(target);
            default: return f.D(target);
        }
    }
}
