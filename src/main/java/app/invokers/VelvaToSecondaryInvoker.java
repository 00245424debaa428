/*
 * Stores a target and an index and, on invoke(), hands the target to the static accessor the index
 * selects, returning its result. None of its 30 accessors appear in the other two target-based
 * invokers in this package, so a given index reaches a different accessor here.
 */
package app.invokers;

import com.fyber.fairbid.internal.f;

import kotlin.jvm.functions.Function0;

public final class VelvaToSecondaryInvoker implements Function0 {
    /**
     * Values 0 to 28 each select one accessor, and 29 and any other value use the default.
     */
    public final int index;
    public final f target;

    public VelvaToSecondaryInvoker(f target, int index) {
        super();
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: return f.W(target);
            case 1: return f.b0(target);
            case 2: return f.O(target);
            case 3: return f.A(target);
            case 4: return f.j0(target);
            case 5: return f.C(target);
            case 6: return f.j(target);
            case 7: return f.M(target);
            case 8: return f.r(target);
            case 9: return f.Y(target);
            case 10: return f.s(target);
            case 11: return f.f0(target);
            case 12: return f.g(target);
            case 13: return f.x(target);
            case 14: return f.v(target);
            case 15: return f.H(target);
            case 16: return f.z(target);
            case 17: return f.w(target);
            case 18: return f.t(target);
            case 19: return f.U(target);
            case 20: return f.S(target);
            case 21: return f.V(target);
            case 22: return f.T(target);
            case 23: return f.N(target);
            case 24: return f.a(target);
            case 25: return f.Q(target);
            case 26: return f.c0(target);
            case 27: return f.p(target);
            case 28: return f.K(target);
            // Catches every index not listed above, negative values included.
            default: return f.G(target);
        }
    }
}
