/*
 * Adapts an InMobiAdActivity to Android's View.OnTouchListener. A mode fixed at construction picks
 * which of four static activity handlers receives each touch, together with its view and event.
 */
package app.inmobi;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class InMobiTouchListener implements View.OnTouchListener {

    public final InMobiAdActivity activity;
    public final int mode;

    public InMobiTouchListener(InMobiAdActivity inMobiAdActivity, int i) {
        this.mode = i;
        this.activity = inMobiAdActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The chosen handler's boolean is returned as is, and Android treats true as meaning the
        // event was consumed. Modes other than 0, 1 and 2 use handler d.
        switch (this.mode) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);
            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
        }
    }
}
