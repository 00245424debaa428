/*
 * A Runnable that runs one of four static Q5 methods on a stored Q5 instance, choosing the method
 * by a selector fixed in the constructor.
 */
package app.callbacks4;

import com.inmobi.media.Q5;

public final class QueueActionRunnable implements Runnable {

    public final Q5 target;
    public final int selector;

    @Override // java.lang.Runnable
    public final void run() {
        // Zero calls b, one calls e and two calls c. Every other value, negatives included, calls
        // d.
        switch (this.selector) {
            case 0:
                Q5.b(this.target);
                return;
            case 1:
                Q5.e(this.target);
                return;
            case 2:
                Q5.c(this.target);
                return;
            default:
                Q5.d(this.target);
                return;
        }
    }

    public QueueActionRunnable(Q5 target, int i) {
        this.selector = i;
        this.target = target;
    }
}
