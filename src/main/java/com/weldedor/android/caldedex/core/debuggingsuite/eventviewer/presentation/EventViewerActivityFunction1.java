/*
 * Adapts two static callbacks of EventViewerActivity to Kotlin's one-argument Function1. The kind
 * fixed at construction chooses between them, so one class can serve as either callback.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventViewerActivityFunction1 implements Function1 {
    public final int kind;
    public final EventViewerActivity activity;

    public EventViewerActivityFunction1(EventViewerActivity eventViewerActivity, int i) {
        this.kind = i;
        this.activity = eventViewerActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to Function0 and hands it to handleCallback. Every other kind,
        // not just 1, casts it to ViewerEventUI, so an argument of the wrong type fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return EventViewerActivity.handleCallback(this.activity, (Function0) obj);
            default:
                return EventViewerActivity.onEventClicked(this.activity, (ViewerEventUI) obj);
        }
    }
}
