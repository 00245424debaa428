/*
 * Holds a K adapter and a MAX error and, on invoke, returns what K.b produces for the pair: method
 * a for kind 0 and method b for any other kind. The mapping is the reverse of
 * MaxAdAdapterSupplier, where kind 0 goes to b.
 */
package app.applovin.callbacks;

import com.applovin.mediation.MaxError;
import com.drabenex.caldedex.mediation.applovin.internal.K;

import kotlin.jvm.functions.Function0;

public final class MaxErrorAdapterSupplier implements Function0 {
    public final int kind;
    public final K adapter;
    public final MaxError error;

    public MaxErrorAdapterSupplier(K adapter, MaxError maxError, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.error = maxError;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((K.b) null).a(this.adapter, this.error);
            default:
                return ((K.b) null).b(this.adapter, this.error);
        }
    }
}
