/*
 * Produces fullscreen adapter lifecycle log lines on demand. Each branch starts with a fixed
 * phrase naming a lifecycle call and appends the adapter's params.spotId, which is read when
 * invoke() runs rather than when the instance is made. The four branches differ only in that
 * phrase.
 */
package com.drabenex.caldedex.mediation.fyber;

import kotlin.jvm.functions.Function0;

public final class FyberFullscreenLog implements Function0 {
    // Selects which log message is built
    public final int kind;
    public final FyberFullscreenAdapter adapter;

    public FyberFullscreenLog(FyberFullscreenAdapter fyberFullscreenAdapter, int kind) {
        this.kind = kind;
        this.adapter = fyberFullscreenAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("call onLoad: spotId -> ");
                FyberFullscreenAdapter fyberFullscreenAdapter = this.adapter;
                // A null spotId is appended as the text null, but a null adapter or params throws
                // NullPointerException here.
                sb.append(fyberFullscreenAdapter.params.spotId);
                return sb.toString();
            case 1:
                StringBuilder sb2 = new StringBuilder("call onShowed: spotId -> ");
                FyberFullscreenAdapter fyberFullscreenAdapter2 = this.adapter;
                sb2.append(fyberFullscreenAdapter2.params.spotId);
                return sb2.toString();
            case 2:
                StringBuilder sb3 = new StringBuilder("call onDestroy: spotId -> ");
                FyberFullscreenAdapter fyberFullscreenAdapter3 = this.adapter;
                sb3.append(fyberFullscreenAdapter3.params.spotId);
                return sb3.toString();
            // Selectors 3 and above, and negative ones, give the isReady line.
            default:
                StringBuilder sb4 = new StringBuilder("call isReady: spotId -> ");
                FyberFullscreenAdapter fyberFullscreenAdapter4 = this.adapter;
                sb4.append(fyberFullscreenAdapter4.params.spotId);
                return sb4.toString();
        }
    }
}
