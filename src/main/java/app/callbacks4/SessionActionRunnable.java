/*
 * A Runnable holding a t7 and a selector that chooses which of three static t7 methods receives
 * that instance when run.
 */
package app.callbacks4;

import com.inmobi.media.t7;

public final class SessionActionRunnable implements Runnable {

    public final t7 target;
    public final int selector;

    @Override // java.lang.Runnable
    public final void run() {
        // Zero maps to t7.a, one maps to t7.d, and any other value maps to t7.b.
        if (this.selector != 0) {
            if (this.selector != 1) {
                t7.b(this.target);
            } else {
                t7.d(this.target);
            }
        } else {
            t7.a(this.target);
        }
    }

    public SessionActionRunnable(t7 target, int i) {
        this.selector = i;
        this.target = target;
    }
}
