/*
 * Defers building a message about one K adapter until invoke runs, with the kind fixed at
 * construction choosing the text. Kinds 0 to 2 append a fixed suffix to the adapter's a() result,
 * and kinds 3 and up delegate to one of four methods declared on K.b.
 */
package app.applovin.callbacks;

import com.drabenex.caldedex.mediation.applovin.internal.J;
import com.drabenex.caldedex.mediation.applovin.internal.K;

import kotlin.jvm.functions.Function0;

public final class AdapterDestroyLogSupplier implements Function0 {
    public final int kind;
    public final K adapter;

    public AdapterDestroyLogSupplier(K adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        K adapter = this.adapter;
        // For example, if adapter.a() returned "X", kind 1 yields "X already loaded". Kinds above
        // 5 and negatives all use b.
        switch (this.kind) {
            case 0:
                J<K> adInstanceCache = K.j;
                return adapter.a() + " destroy";
            case 1:
                J<K> adInstanceCache2 = K.j;
                return adapter.a() + " already loaded";
            case 2:
                J<K> adInstanceCache3 = K.j;
                return adapter.a() + " - Disabling auto retry";
            case 3:
                return ((K.b) null).d(adapter);
            case 4:
                return ((K.b) null).a(adapter);
            case 5:
                return ((K.b) null).c(adapter);
            default:
                return ((K.b) null).b(adapter);
        }
    }
}
