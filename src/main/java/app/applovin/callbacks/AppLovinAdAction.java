/*
 * Packs an adapter, an ad and a kind into a Kotlin no-argument function, so the result is computed
 * only when invoke runs.
 */
package app.applovin.callbacks;

import com.applovin.mediation.MaxAd;
import com.drabenex.caldedex.mediation.applovin.internal.q;

import kotlin.jvm.functions.Function0;

public final class AppLovinAdAction implements Function0 {
    /** Selects which message {@link #invoke()} builds. */
    public final int kind;
    public final q adapter;
    public final MaxAd ad;

    public AppLovinAdAction(q appOpenAdapter, MaxAd maxAd, int i) {
        this.kind = i;
        this.adapter = appOpenAdapter;
        this.ad = maxAd;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls q.a_2.b. Every other value, negatives included, goes to q.a_2.a with the
        // same two arguments.
        switch (this.kind) {
            case 0:
                return q.a_2.b(this.adapter, this.ad);
            default:
                return q.a_2.a(this.adapter, this.ad);
        }
    }
}
