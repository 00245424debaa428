/*
 * Runnable that hands the stored placement id, adapter, fetch options and future to one of three
 * static MyTargetAdapter methods, chosen by kind. Since run() returns nothing, any outcome can
 * only be reported through the SettableFuture passed in at construction.
 */
package app.deferred.mytarget;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.sdk.mediation.adapter.mytarget.MyTargetAdapter;

public final class MyTargetFetchTask
implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Integer placementId;
    public final MyTargetAdapter adapter;
    public final FetchOptions options;
    public final SettableFuture future;

    public MyTargetFetchTask(Integer placementId, MyTargetAdapter adapter, FetchOptions options, SettableFuture future, int kind) {
        this.kind = kind;
        this.placementId = placementId;
        this.adapter = adapter;
        this.options = options;
        this.future = future;
    }

    @Override
    public final void run() {
        // Kind 0 calls c and kind 1 calls b. Any other value, such as 2 or -1, calls a. Case 0
        // needs no break because it is the last label in the switch.
        switch (this.kind) {
            default: {
                MyTargetAdapter.a(this.placementId, this.adapter, this.options, this.future);
                break;
            }
            case 1: {
                MyTargetAdapter.b(this.placementId, this.adapter, this.options, this.future);
                break;
            }
            case 0: {
                MyTargetAdapter.c(this.placementId, this.adapter, this.options, this.future);
            }
        }
    }
}
