/*
 * Runnable that passes the stored placement id, adapter, fetch options and future to one of three
 * static MintegralAdapter methods, picked by kind. Since run() returns nothing, any result can
 * only flow through the SettableFuture given at construction.
 */
package app.deferred.velvato;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.sdk.mediation.adapter.mintegral.MintegralAdapter;

public final class MintegralFetchTask
implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final String placementId;
    public final MintegralAdapter adapter;
    public final FetchOptions options;
    public final SettableFuture future;

    public MintegralFetchTask(String placementId, MintegralAdapter adapter, FetchOptions options, SettableFuture future, int kind) {
        this.kind = kind;
        this.placementId = placementId;
        this.adapter = adapter;
        this.options = options;
        this.future = future;
    }

    @Override
    public final void run() {
        // Kind 0 calls a and kind 1 calls c. Any other value, such as 2, calls b. Unlike the
        // MyTarget task, the placement id here is a String rather than an Integer.
        switch (this.kind) {
            default: {
                MintegralAdapter.b(this.placementId, this.adapter, this.options, this.future);
                break;
            }
            case 1: {
                MintegralAdapter.c(this.placementId, this.adapter, this.options, this.future);
                break;
            }
            case 0: {
                MintegralAdapter.a(this.placementId, this.adapter, this.options, this.future);
            }
        }
    }
}
