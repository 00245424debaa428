/*
 * Holds a banner adapter and a MaxError until invoke, which passes both to a method of r_2.b
 * picked by kind.
 */
package app.applovin.callbacks;

import com.applovin.mediation.MaxError;
import com.drabenex.caldedex.mediation.applovin.internal.r_2;

import kotlin.jvm.functions.Function0;

public final class AppLovinBannerErrorAction implements Function0 {
    /** Selects which message {@link #invoke()} builds. */
    public final int kind;
    public final r_2 adapter;
    public final MaxError error;

    public AppLovinBannerErrorAction(r_2 bannerAdapter, MaxError maxError, int i) {
        this.kind = i;
        this.adapter = bannerAdapter;
        this.error = maxError;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to b and all other values go to a. This matches the kind numbering in
        // AppLovinBannerAdAction.
        switch (this.kind) {
            case 0:
                return ((r_2.b) null).b(this.adapter, this.error);
            default:
                return ((r_2.b) null).a(this.adapter, this.error);
        }
    }
}
