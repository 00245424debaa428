/*
 * Bundles two lazy providers for EventViewerDetailActivity behind Kotlin's Function0, so each is
 * computed only when invoke is called, with the kind chosen at construction.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.detail;

import kotlin.jvm.functions.Function0;

public final class EventViewerDetailFunction0 implements Function0 {
    public final int kind;
    public final EventViewerDetailActivity activity;

    public EventViewerDetailFunction0(EventViewerDetailActivity eventViewerDetailActivity, int i) {
        this.kind = i;
        this.activity = eventViewerDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 returns provideBinding's result and any other kind returns provideViewModel's,
        // both computed for the stored activity.
        switch (this.kind) {
            case 0:
                return EventViewerDetailActivity.provideBinding(this.activity);
            default:
                return EventViewerDetailActivity.provideViewModel(this.activity);
        }
    }
}
