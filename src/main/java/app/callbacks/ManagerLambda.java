/*
 * Wraps one of seven static calls on class b into a Function0. The manager is captured at
 * construction and the call is chosen by index.
 */
package app.callbacks;

import com.drabenex.caldedex.core.domain.fullscreen.b;

import kotlin.jvm.functions.Function0;

// Function0 whose body is chosen by index.
public final class ManagerLambda implements Function0 {
    public final b manager;

    public final int index;
    public ManagerLambda(b fullscreenManager, int index) {
        this.index = index;
        this.manager = fullscreenManager;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 5 map to d, a, c, b, e and f in that order. Any other index, negative ones
        // included, runs g.
        switch(this.index) {
            case 0:
                return b.d(this.manager);
            case 1:
                return b.a(this.manager);
            case 2:
                return b.c(this.manager);
            case 3:
                return b.b(this.manager);
            case 4:
                return b.e(this.manager);
            case 5:
                return b.f(this.manager);
            default:
                return b.g(this.manager);
        }
    }
}
