/*
 * Packages one of two cancel operations as a Runnable. The first constructor captures a
 * WorkDatabase and sets mode 0, the second captures a UUID and sets mode 1, and run() forwards the
 * captured values to the matching static cancel helper.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.UUID;

public final class a_2 implements Runnable {
    // 0 cancels all work, 1 cancels work by id.
    public final int a;
    /**
     * Holds either the WorkDatabase or the UUID, so the cast in run() holds only because each
     * constructor pairs this value with its matching mode.
     */
    public final Object c;
    public final WorkManagerImpl b;

    public a_2(WorkDatabase workDatabase, WorkManagerImpl workManagerImpl) {
        this.a = 0;
        this.c = workDatabase;
        this.b = workManagerImpl;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                CancelWorkRunnable$forAll$1.a((WorkDatabase) this.c, this.b);
                return;
            default:
                CancelWorkRunnable$forId$1.a(this.b, (UUID) this.c);
                return;
        }
    }

    public a_2(WorkManagerImpl workManagerImpl, UUID uuid) {
        this.a = 1;
        this.b = workManagerImpl;
        this.c = uuid;
    }
}
