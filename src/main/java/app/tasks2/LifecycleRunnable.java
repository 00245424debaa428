/*
 * A Runnable that hands a stored Function0, together with the h1_2 target, to a static h1_2
 * method. Selector zero uses h1_2.b and any other value uses h1_2.a.
 */
package app.tasks2;

import com.ogury.ad.internal.h1_2;

import kotlin.jvm.functions.Function0;

public final class LifecycleRunnable implements Runnable {

    public final Function0 function;

    public final h1_2 target;
    public final int selector;

    @Override // java.lang.Runnable
    public final void run() {
        if (this.selector != 0) {
            h1_2.a(this.target, this.function);
        } else {
            h1_2.b(this.target, this.function);
        }
    }

    public LifecycleRunnable(h1_2 target, Function0 function, int i) {
        this.selector = i;
        this.target = target;
        this.function = function;
    }
}
