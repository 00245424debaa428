/*
 * A touch listener that hands each view and MotionEvent to one of four static Q3 methods. The
 * boolean that method returns goes straight back as onTouch's consumed result.
 */
package app.callbacks4;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Q3;

public final class TouchDispatcher implements View.OnTouchListener {
    public final Q3 touchHandler;
    public final int selector;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The nested ternary sends 0 to Q3.a, 1 to Q3.c and 2 to Q3.b. Any other value goes to
        // Q3.d.
        return this.selector != 0 ? this.selector != 1 ? this.selector != 2 ? Q3.d(this.touchHandler, view, motionEvent) : Q3.b(this.touchHandler, view, motionEvent) : Q3.c(this.touchHandler, view, motionEvent) : Q3.a(this.touchHandler, view, motionEvent);
    }

    public TouchDispatcher(Q3 touchHandler, int i) {
        this.selector = i;
        this.touchHandler = touchHandler;
    }
}
