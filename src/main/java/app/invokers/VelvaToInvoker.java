/*
 * Holds one target and an index. On invoke() it passes the target to one of 30 static accessors of
 * the target's own class and returns that accessor's result. Renumbering the cases would change
 * which accessor every existing index reaches.
 */
package app.invokers;

import com.fyber.fairbid.internal.f;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that forwards to one of the static accessors of the target, selected by index.
 */
public final class VelvaToInvoker implements Function0 {
    /**
     * Values 0 to 28 map to individual accessors, and any other value takes the default.
     */
    public final int index;
    public final f target;

    /**
     * The target is not checked for null. A null target is passed as-is to the accessor when
     * invoke() runs.
     */
    public VelvaToInvoker(f target, int index) {
        super();
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: return f.a0(target);
            case 1: return f.y(target);
            case 2: return f.b(target);
            case 3: return f.B(target);
            case 4: return f.m(target);
            case 5: return f.Z(target);
            case 6: return f.f(target);
            case 7: return f.o(target);
            case 8: return f.n(target);
            case 9: return f.i(target);
            case 10: return f.e(target);
            case 11: return f.g0(target);
            case 12: return f.l(target);
            case 13: return f.h(target);
            case 14: return f.J(target);
            case 15: return f.e0(target);
            case 16: return f.F(target);
            case 17: return f.h0(target);
            case 18: return f.i0(target);
            case 19: return f.d(target);
            case 20: return f.c(target);
            case 21: return f.k(target);
            case 22: return f.I(target);
            case 23: return f.X(target);
            case 24: return f.d0(target);
            case 25: return f.u(target);
            case 26: return f.L(target);
            case 27: return f.q(target);
            case 28: return f.R(target);
            // Covers index 29 and any unlisted value, so an out-of-range index still calls an
            // accessor instead of failing in the switch.
            default: return f.P(target);
        }
    }
}
