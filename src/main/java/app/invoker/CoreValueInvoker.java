/*
 * Wraps a core object as a Kotlin Function0; each invoke dispatches on the fixed kind to one of
 * four static accessors and returns the result.
 */
package app.invoker;

import com.drabenex.caldedex.core.domain.core.c;
import com.drabenex.caldedex.core.domain.core.c.a;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value from the core, picking the accessor by {@code kind}.
 */
public final class CoreValueInvoker implements Function0 {

    public final int kind;
    public final c core;

    public CoreValueInvoker(c core, int kind) {
        this.kind = kind;
        this.core = core;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return c.a(core);
            case 1:
                return c.b(core);
            case 2:
                return c.c(core);
            // Every kind other than 0, 1 or 2, negatives included, lands here.
            default:
                return a.a(core);
        }
    }
}
