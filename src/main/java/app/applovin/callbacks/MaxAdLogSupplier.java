/*
 * Wraps a single MAX ad and, when invoked, returns the value from one of four methods that accept
 * it, chosen by kind. Kind 0 uses C.b, 1 uses K.b, 2 uses q.a_2 and any other value uses r_2.b,
 * each called with only the ad.
 */
package app.applovin.callbacks;

import com.applovin.mediation.MaxAd;
import com.drabenex.caldedex.mediation.applovin.internal.C;
import com.drabenex.caldedex.mediation.applovin.internal.K;

import kotlin.jvm.functions.Function0;

public final class MaxAdLogSupplier implements Function0 {
    public final int kind;
    public final MaxAd ad;

    public MaxAdLogSupplier(MaxAd maxAd, int kind) {
        this.kind = kind;
        this.ad = maxAd;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((C.b) null).a(this.ad);
            case 1:
                return ((K.b) null).a(this.ad);
            case 2:
                return com.drabenex.caldedex.mediation.applovin.internal.q.a_2.a(this.ad);
            default:
                return ((com.drabenex.caldedex.mediation.applovin.internal.r_2.b) null).a(this.ad);
        }
    }
}
