/*
 * A Runnable holding an S5 instance plus a selector that picks which of three static S5 methods
 * receives it when run.
 */
package app.callbacks4;

import com.inmobi.media.S5;

public final class StateActionRunnable implements Runnable {

    public final S5 target;
    public final int selector;

    @Override // java.lang.Runnable
    public final void run() {
        // Zero calls S5.x, one calls S5.A, and any other value calls S5.z.
        if (this.selector != 0) {
            if (this.selector != 1) {
                S5.z(this.target);
            } else {
                S5.A(this.target);
            }
        } else {
            S5.x(this.target);
        }
    }

    public StateActionRunnable(S5 target, int i) {
        this.selector = i;
        this.target = target;
    }
}
