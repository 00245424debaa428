/*
 * Mirrors MaxAdLogSupplier for a MAX error instead of an ad. On invoke, kind 0 passes the error to
 * C.b's a, kind 1 to K.b's a, kind 2 to q.a_2's a and any other kind to r_2.b's a, returning
 * whatever that method gives.
 */
package app.applovin.callbacks;

import com.applovin.mediation.MaxError;
import com.drabenex.caldedex.mediation.applovin.internal.C;
import com.drabenex.caldedex.mediation.applovin.internal.K;

import kotlin.jvm.functions.Function0;

public final class MaxErrorLogSupplier implements Function0 {
    public final int kind;
    public final MaxError error;

    public MaxErrorLogSupplier(MaxError maxError, int kind) {
        this.kind = kind;
        this.error = maxError;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((C.b) null).a(this.error);
            case 1:
                return ((K.b) null).a(this.error);
            case 2:
                return com.drabenex.caldedex.mediation.applovin.internal.q.a_2.a(this.error);
            default:
                return ((com.drabenex.caldedex.mediation.applovin.internal.r_2.b) null).a(this.error);
        }
    }
}
