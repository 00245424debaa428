/*
 * Wraps a WorkDatabase, a string and a WorkManagerImpl as a Runnable. On run() it passes all three
 * to the tag-based cancel helper when the mode is 0, or to CancelWorkRunnable.a for any other
 * mode, with the WorkManagerImpl last in both calls.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

public final class b implements Runnable {
    // Selects which cancel call run() makes.
    public final int a;
    public final WorkDatabase b;
    public final String c;
    public final WorkManagerImpl d;

    /**
     * The mode comes last in the parameter list but is stored first; only it decides which cancel
     * path run() takes.
     */
    public b(WorkDatabase workDatabase, String str, WorkManagerImpl workManagerImpl, int i) {
        this.a = i;
        this.b = workDatabase;
        this.c = str;
        this.d = workManagerImpl;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                WorkManagerImpl workManagerImpl = this.d;
                CancelWorkRunnable$forTag$1.a(this.b, this.c, workManagerImpl);
                return;
            default:
                WorkManagerImpl workManagerImpl2 = this.d;
                CancelWorkRunnable.a(this.b, this.c, workManagerImpl2);
                return;
        }
    }
}
