/*
 * Holds a banner adapter and an ad, so that a result chosen by kind is produced only when invoke
 * is called.
 */
package app.applovin.callbacks;

import com.applovin.mediation.MaxAd;
import com.drabenex.caldedex.mediation.applovin.internal.r_2;

import kotlin.jvm.functions.Function0;

public final class AppLovinBannerAdAction implements Function0 {
    /** Selects which message {@link #invoke()} builds. */
    public final int kind;
    public final r_2 adapter;
    public final MaxAd ad;

    public AppLovinBannerAdAction(r_2 bannerAdapter, MaxAd maxAd, int i) {
        this.kind = i;
        this.adapter = bannerAdapter;
        this.ad = maxAd;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes both fields to b of r_2.b. Any other kind, negatives included, passes them
        // to a.
        switch (this.kind) {
            case 0:
                return ((r_2.b) null).b(this.adapter, this.ad);
            default:
                return ((r_2.b) null).a(this.adapter, this.ad);
        }
    }
}
