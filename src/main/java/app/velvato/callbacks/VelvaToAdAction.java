package app.velvato.callbacks;

import com.fyber.fairbid.sdk.mediation.adapter.google.GoogleBaseNetworkAdapter;

import kotlin.jvm.functions.Function0;

/**
 * No-argument counterpart of VelvaToAdActivityAction. The mapping is reversed: kind 0 calls b, and
 * any other kind calls a.
 */
public final class VelvaToAdAction implements Function0 {
    /** Selects which adapter call {@link #invoke()} makes. */
    public final int kind;
    public final GoogleBaseNetworkAdapter adapter;

    public VelvaToAdAction(GoogleBaseNetworkAdapter googleBaseNetworkAdapter, int i) {
        this.kind = i;
        this.adapter = googleBaseNetworkAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GoogleBaseNetworkAdapter.b(this.adapter);
            default:
                return GoogleBaseNetworkAdapter.a(this.adapter);
        }
    }
}
