/*
 * Holds an adapter and a MaxError until invoke, which passes both to a q.a_2 method picked by
 * kind.
 */
package app.applovin.callbacks;

import com.applovin.mediation.MaxError;
import com.drabenex.caldedex.mediation.applovin.internal.q;

import kotlin.jvm.functions.Function0;

public final class AppLovinErrorAction implements Function0 {
    /** Selects which message {@link #invoke()} builds. */
    public final int kind;
    public final q adapter;
    public final MaxError error;

    public AppLovinErrorAction(q instance, MaxError error, int i) {
        this.kind = i;
        this.adapter = instance;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to a and every other value goes to b. This is the reverse of
        // AppLovinAdAction, so kind numbers cannot be swapped between the two classes.
        switch (this.kind) {
            case 0:
                return q.a_2.a(this.adapter, this.error);
            default:
                return q.a_2.b(this.adapter, this.error);
        }
    }
}
