/*
 * Delays building a message about an adapter until invoke runs, and kind picks which message.
 */
package app.applovin.callbacks;

import com.drabenex.caldedex.mediation.applovin.internal.q;

import kotlin.jvm.functions.Function0;

public final class AppLovinAdapterAction implements Function0 {
    /** Selects which message {@link #invoke()} builds. */
    public final int kind;
    public final q adapter;

    public AppLovinAdapterAction(q appOpenAdapter, int i) {
        this.kind = i;
        this.adapter = appOpenAdapter;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 add a fixed suffix after adapter.a(), such as " destroy" for kind 0. Kinds
        // 2 and 3 go to q.a_2.b and q.a_2.c, and any other value goes to q.a_2.a.
        switch (this.kind) {
            case 0:
                return this.adapter.a() + " destroy";
            case 1:
                return this.adapter.a() + " - disable auto retry";
            case 2:
                return q.a_2.b(this.adapter);
            case 3:
                return q.a_2.c(this.adapter);
            default:
                return q.a_2.a(this.adapter);
        }
    }
}
