/*
 * Packages a text, flag, f5 and X1 callback into a Runnable. When run, it forwards all four in
 * that order to the u2_2 static method the selector chose.
 */
package app.callbacks4;

import com.inmobi.media.X1;
import com.inmobi.media.f5;
import com.inmobi.media.u2_2;

public final class CallbackRunnable implements Runnable {

    public final f5 collaborator;

    public final X1 callback;

    public final String text;

    public final boolean flag;
    public final int selector;

    @Override // java.lang.Runnable
    public final void run() {
        // Selector zero routes to u2_2.a, and every nonzero value routes to u2_2.b.
        if (this.selector != 0) {
            u2_2.b(this.text, this.flag, this.collaborator, this.callback);
        } else {
            u2_2.a(this.text, this.flag, this.collaborator, this.callback);
        }
    }

    /**
     * The parameter order matches the order run passes to u2_2, which keeps the four values in
     * their expected positions.
     */
    public CallbackRunnable(String text, boolean flag, f5 collaborator, X1 callback, int i) {
        this.selector = i;
        this.text = text;
        this.flag = flag;
        this.collaborator = collaborator;
        this.callback = callback;
    }
}
