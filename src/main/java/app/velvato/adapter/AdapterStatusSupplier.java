/*
 * Binds a FairBid NetworkAdapter and a mode as a no-argument Kotlin function. invoke passes the
 * adapter to AdapterStatusRepository's static a, b or c method. Mode 0 picks a, mode 1 picks b,
 * and every other value picks c.
 */
package app.velvato.adapter;

import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.sdk.mediation.data.AdapterStatusRepository;

import kotlin.jvm.functions.Function0;

public final class AdapterStatusSupplier implements Function0 {

    public final int mode;
    public final NetworkAdapter adapter;

    public AdapterStatusSupplier(NetworkAdapter networkAdapter, int i) {
        this.mode = i;
        this.adapter = networkAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return AdapterStatusRepository.a(this.adapter);
            case 1:
                return AdapterStatusRepository.b(this.adapter);
            default:
                return AdapterStatusRepository.c(this.adapter);
        }
    }
}
