/*
 * A Handler callback that forwards every Message to EventBus.a. A true result tells the Handler
 * the message was handled, so Handler.handleMessage is skipped.
 */
package app.testsuite.events;

import android.os.Handler;
import android.os.Message;

import com.fyber.fairbid.sdk.testsuite.bus.EventBus;

public final class EventBusMessageHandler implements Handler.Callback {
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        return EventBus.a(message);
    }
}
