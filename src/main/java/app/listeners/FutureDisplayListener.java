package app.listeners;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;

/**
 * Forwards the completed value to {@link AdDisplay}; kind 0 expects a String, any other kind a Boolean.
 */
public final class FutureDisplayListener implements SettableFuture.Listener {

    public final int kind;
    public final SettableFuture future;

    public FutureDisplayListener(int kind, SettableFuture future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final void onComplete(Object value, Throwable error) {
        // Casting null always succeeds, so a completion that carries only an error still reaches
        // AdDisplay.
        switch (kind) {
            case 0:
                AdDisplay.a(future, (String) value, error);
                return;
            // A non-Boolean value throws ClassCastException here, before AdDisplay is called.
            default:
                AdDisplay.a(future, (Boolean) value, error);
                return;
        }
    }
}
