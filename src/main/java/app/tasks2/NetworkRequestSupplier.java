/*
 * Defers one of five x5 operations on a fixed NetworkRequest. Invoke passes the stored x5 and
 * request to the static method the selector picked and returns its result.
 */
package app.tasks2;

import com.ogury.ad.internal.x5;
import com.ogury.core.internal.network.NetworkRequest;

import kotlin.jvm.functions.Function0;

public final class NetworkRequestSupplier implements Function0 {
    public final NetworkRequest request;

    public final x5 source;
    public final int selector;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Zero calls c, one calls a, two calls d and three calls b. Four and every other value,
        // negatives included, call e.
        switch (this.selector) {
            case 0:
                return x5.c(this.source, this.request);
            case 1:
                return x5.a(this.source, this.request);
            case 2:
                return x5.d(this.source, this.request);
            case 3:
                return x5.b(this.source, this.request);
            default:
                return x5.e(this.source, this.request);
        }
    }

    public NetworkRequestSupplier(x5 source, NetworkRequest networkRequest, int i) {
        this.selector = i;
        this.source = source;
        this.request = networkRequest;
    }
}
