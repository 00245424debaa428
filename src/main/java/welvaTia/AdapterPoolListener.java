/*
 * Forwards completion of a SettableFuture to an AdapterPool: caseIndex 0 sends the result and
 * error to pool.a, and any other index sends them to pool.b.
 */
package welvaTia;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.mediation.adapter.AdapterPool;

public final class AdapterPoolListener implements SettableFuture.Listener {
    public final int caseIndex;
    public final AdapterPool pool;

    public AdapterPoolListener(AdapterPool pool, int caseIndex) {
        this.caseIndex = caseIndex;
        this.pool = pool;
    }

    @Override
    public final void onComplete(Object obj, Throwable th) {
        switch (this.caseIndex) {
            case 0:
                // The result is cast to Boolean, so a completed value of another type throws
                // ClassCastException here, while a null result passes through as null.
                pool.a((Boolean) obj, th);
                return;
            default:
                pool.b((Boolean) obj, th);
                return;
        }
    }
}
