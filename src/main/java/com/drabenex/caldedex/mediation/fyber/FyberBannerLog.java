/*
 * Builds a banner adapter log line lazily, reading the adapter's params.spotId when invoke() runs
 * rather than at construction.
 */
package com.drabenex.caldedex.mediation.fyber;

import kotlin.jvm.functions.Function0;

public final class FyberBannerLog implements Function0 {
    // Selects which log message is built
    public final int kind;
    public final FyberBannerAdapter adapter;

    public FyberBannerLog(FyberBannerAdapter fyberBannerAdapter, int kind) {
        this.kind = kind;
        this.adapter = fyberBannerAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("call onLoad: spotId -> ");
                FyberBannerAdapter fyberBannerAdapter = this.adapter;
                // The adapter and its params are dereferenced only here, so a null in either
                // throws NullPointerException at invoke time.
                sb.append(fyberBannerAdapter.params.spotId);
                return sb.toString();
            // Every selector other than 0 gives the onDestroy line.
            default:
                StringBuilder sb2 = new StringBuilder("call onDestroy: spotId -> ");
                FyberBannerAdapter fyberBannerAdapter2 = this.adapter;
                sb2.append(fyberBannerAdapter2.params.spotId);
                return sb2.toString();
        }
    }
}
