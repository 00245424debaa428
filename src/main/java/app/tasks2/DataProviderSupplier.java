/*
 * Supplies a value from a d8 instance on demand. Each invocation calls the static d8 method the
 * selector chose and returns its result, so repeated invocations repeat the call rather than
 * reusing an earlier value.
 */
package app.tasks2;

import com.ogury.ad.internal.d8;

import kotlin.jvm.functions.Function0;

public final class DataProviderSupplier implements Function0 {
    /**
     * The instance passed to every call, fixed at construction and shared by all selectors.
     */
    public final d8 source;
    public final int selector;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 through 17 each map to a distinct d8 method. Selector 18 and any value
        // outside that range, negatives included, fall to d8.p.
        switch (this.selector) {
            case 0:
                return d8.g(this.source);
            case 1:
                return d8.a(this.source);
            case 2:
                return d8.h(this.source);
            case 3:
                return d8.l(this.source);
            case 4:
                return d8.j(this.source);
            case 5:
                return d8.i(this.source);
            case 6:
                return d8.n(this.source);
            case 7:
                return d8.c(this.source);
            case 8:
                return d8.o(this.source);
            case 9:
                return d8.s(this.source);
            case 10:
                return d8.d(this.source);
            case 11:
                return d8.r(this.source);
            case 12:
                return d8.e(this.source);
            case 13:
                return d8.b(this.source);
            case 14:
                return d8.k(this.source);
            case 15:
                return d8.f(this.source);
            case 16:
                return d8.m(this.source);
            case 17:
                return d8.q(this.source);
            default:
                return d8.p(this.source);
        }
    }

    /**
     * The selector is not range-checked, so an unexpected value reaches d8.p instead of failing.
     */
    public DataProviderSupplier(d8 source, int i) {
        this.selector = i;
        this.source = source;
    }
}
