/*
 * Holds a C adapter and a MAX ad and, on invoke, returns the result of one method declared on C.b:
 * b for kind 0 and a for any other kind. Nothing runs until invoke, and each invoke makes the call
 * again.
 */
package app.applovin.callbacks;

import com.applovin.mediation.MaxAd;
import com.drabenex.caldedex.mediation.applovin.internal.C;

import kotlin.jvm.functions.Function0;

public final class MaxAdCallbackSupplier implements Function0 {
    public final int kind;
    public final C adapter;
    public final MaxAd ad;

    public MaxAdCallbackSupplier(C adapter, MaxAd maxAd, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.ad = maxAd;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((C.b) null).b(this.adapter, this.ad);
            default:
                return ((C.b) null).a(this.adapter, this.ad);
        }
    }
}
