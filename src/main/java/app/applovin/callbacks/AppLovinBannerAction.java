/*
 * Lazily builds one of seven banner results, chosen by kind. Nothing is computed at construction,
 * so adapter.a() is read only when invoke runs.
 */
package app.applovin.callbacks;

import com.drabenex.caldedex.mediation.applovin.internal.r_2;

import kotlin.jvm.functions.Function0;

public final class AppLovinBannerAction implements Function0 {
    /** Selects which message {@link #invoke()} builds. */
    public final int kind;
    public final r_2 adapter;

    public AppLovinBannerAction(r_2 bannerAdapter, int i) {
        this.kind = i;
        this.adapter = bannerAdapter;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 add a fixed suffix after adapter.a(), for example " - stop autorefresh" for
        // kind 1. Kinds 4 and 5 pass the adapter to b and a of r_2.b, and every other value goes
        // to c.
        switch (this.kind) {
            case 0:
                return this.adapter.a() + " - disable auto retry";
            case 1:
                return this.adapter.a() + " - stop autorefresh";
            case 2:
                return this.adapter.a() + " - start autorefresh";
            case 3:
                return this.adapter.a() + " destroy";
            case 4:
                return ((r_2.b) null).b(this.adapter);
            case 5:
                return ((r_2.b) null).a(this.adapter);
            default:
                return ((r_2.b) null).c(this.adapter);
        }
    }
}
