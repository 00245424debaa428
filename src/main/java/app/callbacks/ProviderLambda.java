/*
 * Wraps one of 30 static, argument-free calls into a Function0 chosen by index. Nothing but the
 * index is captured, so each invoke() simply forwards to that call and returns its result.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.drabenex.caldedex.core.domain.fullscreen.b;
import com.drabenex.caldedex.core.domain.fullscreen.d;
import com.drabenex.caldedex.core.domain.fullscreen.i_2;
import com.drabenex.caldedex.core.domain.initialization.g;
import com.drabenex.caldedex.core.domain.initialization.k;
import com.drabenex.caldedex.core.domain.initialization.t_2;
import com.fyber.fairbid.internal.f;

import kotlin.jvm.functions.Function0;

// Function0 whose body is chosen by index.
public final class ProviderLambda implements Function0 {
    /**
     * Fixed at construction. Values 0 to 28 select a specific call, and every other value selects
     * f.k().
     */
    public final int index;
    public ProviderLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // There is no bounds check: an out-of-range index such as 29 or -1 still returns a value
        // from the default branch rather than failing.
        switch(this.index) {
            case 0:
                return b.a();
            case 1:
                return b.a_2.a();
            case 2:
                return d.b();
            case 3:
                return d.d();
            case 4:
                return i_2.b();
            case 5:
                return i_2.c();
            case 6:
                // Written with the full package name because a second class named a_2, from the
                // initialization package, is also called below. The two simple names would clash
                // if both were imported.
                return com.drabenex.caldedex.core.infrastructure.errortracking.crash.domain.a_2.b();
            case 7:
                return ViewModelLazy.a();
            case 8:
                return LocalLifecycleOwnerKt.a();
            case 9:
                return SavedStateRegistryImpl.b();
            case 10:
                // This a_2 is the initialization-package class, distinct from the crash-domain a_2
                // used by index 6.
                return com.drabenex.caldedex.core.domain.initialization.a_2.c();
            case 11:
                return com.drabenex.caldedex.core.domain.initialization.a_2.b();
            case 12:
                return com.drabenex.caldedex.core.domain.initialization.a_2.d();
            case 13:
                return g.c();
            case 14:
                return g.b();
            case 15:
                return g.d();
            case 16:
                return g.a();
            case 17:
                return k.a();
            case 18:
                return t_2.c();
            case 19:
                return t_2.b();
            case 20:
                return t_2.d();
            case 21:
                return t_2.e();
            case 22:
                // From here on, f is com.fyber.fairbid.internal.f, covering indices 22 to 28 plus
                // the default.
                return f.g();
            case 23:
                return f.h();
            case 24:
                return f.b();
            case 25:
                return f.j();
            case 26:
                return f.a();
            case 27:
                return f.d();
            case 28:
                return f.i();
            default:
                return f.k();
        }
    }
}
