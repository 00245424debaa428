/*
 * Captures an int and an object with a fixed index. On invoke() it passes both to the static call
 * that the index selects, casting the object to the type that call expects. Case 5 instead runs a
 * stored callback only when a saved preference allows it.
 */
package app.dispatch;

import com.drabenex.caldedex.core.api.Banner;
import com.drabenex.caldedex.core.domain.initialization.settings.c;
import com.drabenex.caldedex.core.infrastructure.api.d;
import com.drabenex.caldedex.mediation.applovin.internal.b$b;
import com.fyber.fairbid.mk;
import com.fyber.fairbid.nk;
import com.fyber.fairbid.ok;
import com.galvibex.android.app.utility.PrefsUtils;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.adapter.ABTestAdapter;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.view.ABTestActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that forwards a captured int and object to the target selected by index.
 */
public final class MultiArgInvoker implements Function0 {
    public final int index;
    public final int value;
    public final Object target;

    public MultiArgInvoker(int value, Object target, int index) {
        this.index = index;
        this.value = value;
        this.target = target;
    }

    /**
     * Sets the same fields as the other constructor with the int and object swapped, so either
     * argument order gives an identical instance.
     */
    public MultiArgInvoker(Object target, int value, int index) {
        this.index = index;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Each cast assumes the index was paired with a matching object. A mismatch throws
            // ClassCastException only when invoke() runs, not at construction.
            case 0: return c.a(value, (Exception) target);
            case 1: return Banner.a((Banner) target, value);
            case 2: return mk.a((mk) target, value);
            case 3: return nk.a(value, (nk) target);
            case 4: return ok.a(value, (ok) target);
            case 5: {
                // A missing preference reads as 0. With value 3, a stored 5 runs the callback,
                // while a stored 2 or an absent entry skips it. The callback's own result is
                // discarded, and Unit is returned either way.
                if (PrefsUtils.getIntPrefOrDefault("finished_mission_order", 0) >= value) {
                    ((Function0) target).invoke();
                }
                return Unit.INSTANCE;
            }
            case 6: return ABTestAdapter.a((ABTestAdapter) target, value);
            case 7: return ABTestActivity.a((ABTestActivity) target, value);
            case 8: return b$b.a((com.drabenex.caldedex.mediation.applovin.internal.b) target, value);
            // Covers index 9 and any other unlisted value.
            default: return d.a((d) target, value);
        }
    }
}
