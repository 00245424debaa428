/*
 * Pairs a C adapter with a MAX error and defers a call on C.b until invoke. Kind 0 calls a and any
 * other kind calls b, both taking the adapter first and the error second, and invoke returns that
 * call's result unchanged.
 */
package app.applovin.callbacks;

import com.applovin.mediation.MaxError;
import com.drabenex.caldedex.mediation.applovin.internal.C;

import kotlin.jvm.functions.Function0;

public final class MaxErrorCallbackSupplier implements Function0 {
    public final int kind;
    public final C adapter;
    public final MaxError error;

    public MaxErrorCallbackSupplier(C adapter, MaxError maxError, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.error = maxError;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((C.b) null).a(this.adapter, this.error);
            default:
                return ((C.b) null).b(this.adapter, this.error);
        }
    }
}
