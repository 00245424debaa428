/*
 * Adapts a SettableFuture completion callback to static OnScreenAdTracker handlers, passing the
 * stored source and tracker along with the value and error; kind, fixed at construction, picks the
 * handler and the type the value is cast to.
 */
package app.listeners;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.OnScreenAdTracker;
import com.fyber.fairbid.cq;

/**
 * Forwards the completed value to {@link OnScreenAdTracker}; kind 0 expects a String, any other kind a Boolean.
 */
public final class FutureTrackerListener implements SettableFuture.Listener {

    public final int kind;
    public final cq source;
    public final OnScreenAdTracker tracker;

    public FutureTrackerListener(cq source, OnScreenAdTracker tracker, int kind) {
        this.kind = kind;
        this.source = source;
        this.tracker = tracker;
    }

    @Override
    public final void onComplete(Object value, Throwable error) {
        switch (kind) {
            case 0:
                OnScreenAdTracker.a(source, tracker, (String) value, error);
                return;
            case 1:
                OnScreenAdTracker.b(source, tracker, (Boolean) value, error);
                return;
            // Any kind besides 0 and 1, negatives included, calls the Boolean overload of a rather
            // than b.
            default:
                OnScreenAdTracker.a(source, tracker, (Boolean) value, error);
                return;
        }
    }
}
