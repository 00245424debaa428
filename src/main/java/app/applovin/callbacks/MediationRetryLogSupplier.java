/*
 * Builds, on invoke, a message about one C adapter, with the kind choosing the text. Kinds 0 and 1
 * append a fixed suffix to adapter.a(), while kind 2, kind 3 and all others delegate to C.b's c, a
 * and b.
 */
package app.applovin.callbacks;

import com.drabenex.caldedex.mediation.applovin.internal.C;

import kotlin.jvm.functions.Function0;

public final class MediationRetryLogSupplier implements Function0 {
    public final int kind;
    public final C adapter;

    public MediationRetryLogSupplier(C adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        // The numbering is swapped relative to AdapterDestroyLogSupplier: here 0 is the retry text
        // and 1 the destroy text.
        switch (this.kind) {
            case 0:
                return this.adapter.a() + " - Disabling auto retry";
            case 1:
                return this.adapter.a() + " destroy";
            case 2:
                return ((C.b) null).c(this.adapter);
            case 3:
                return ((C.b) null).a(this.adapter);
            default:
                return ((C.b) null).b(this.adapter);
        }
    }
}
