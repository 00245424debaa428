package app.invokers;

import com.fyber.fairbid.internal.Utils;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that forwards to one of two clock helper accessors, selected by index.
 */
public final class ClockHelperInvoker implements Function0 {
    public final int index;
    public final Utils.ClockHelper helper;

    public ClockHelperInvoker(Utils.ClockHelper helper, int index) {
        this.index = index;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        // Only index 0 reaches c.a; every other value, including negative ones, falls through to
        // d.a.
        return switch (this.index) {
            case 0 -> com.fyber.fairbid.internal.c.a(helper);
            default -> com.fyber.fairbid.internal.d.a(helper);
        };
    }
}
