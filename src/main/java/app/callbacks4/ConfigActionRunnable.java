/*
 * A Runnable wrapping one v8 instance, where the selector chosen at construction decides which of
 * three static v8 methods run calls.
 */
package app.callbacks4;

import com.inmobi.media.v8;

public final class ConfigActionRunnable implements Runnable {

    public final v8 target;
    public final int selector;

    @Override // java.lang.Runnable
    public final void run() {
        // Zero calls z, one calls C, and any other value, including negatives, calls y.
        if (this.selector != 0) {
            if (this.selector != 1) {
                v8.y(this.target);
            } else {
                v8.C(this.target);
            }
        } else {
            v8.z(this.target);
        }
    }

    public ConfigActionRunnable(v8 target, int i) {
        this.selector = i;
        this.target = target;
    }
}
