/*
 * Packages a captured exception with a fixed index so that a later call to invoke() hands the
 * exception to one of 29 static calls and returns whatever that call produces. Nothing runs at
 * construction. The call is chosen and made only when invoke() runs, and it can run any number of
 * times with the same exception. As a Kotlin Function0, an instance fits wherever a no-argument
 * lambda is expected.
 */
package app.dispatch;

import com.drabenex.caldedex.core.domain.initialization.settings.d;
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter;
import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room.n;
import com.drabenex.caldedex.core.domain.segmentation.stats.repository.datastore.c;
import com.drabenex.caldedex.core.infrastructure.datastore.f;
import com.drabenex.caldedex.core.infrastructure.errortracking.domain.action.g;
import com.drabenex.caldedex.core.infrastructure.providers.p_2;
import com.drabenex.caldedex.core.infrastructure.repositories.q;
import com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus.MetaViaAdMobNetworkStatusProvider;
import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain.TestingTool;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that builds a message for a captured exception, selected by index.
 */
public final class ErrorInvoker implements Function0 {
    /**
     * Set once in the constructor and never changed. Values 0 to 27 each select their own call,
     * and every other value, negative ones included, falls to the last branch.
     */
    public final int index;
    public final Exception error;

    /**
     * The exception comes first in the parameter list and the index last. Both are stored
     * unchanged, and the exception is not checked for null.
     */
    public ErrorInvoker(Exception error, int index) {
        this.index = index;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        Exception e = error;
        switch (index) {
            case 0: return d.a(e);
            case 1: return g.a(e);
            case 2: return g.b(e);
            case 3: return MetaViaAdMobNetworkStatusProvider.c(e);
            case 4: return MetaViaAdMobNetworkStatusProvider.a(e);
            case 5: return MetaViaAdMobNetworkStatusProvider.b(e);
            case 6: return TestingTool.VelvaToTestingTool.a(e);
            case 7: return TestingTool.GoogleTestingTool.a(e);
            case 8: return TestingTool.GoogleTestingTool.b(e);
            case 9: return TestingTool.LevelPlayTestingTool.a(e);
            case 10: return TestingTool.MaxTestingTool.a(e);
            case 11: return InterstitialAdapter.a(e);
            case 12: return p_2.a(e);
            case 13: return q.a(e);
            case 14: return q.b(e);
            case 15: return n.a(e);
            case 16: return n.b(e);
            case 17: return n.c(e);
            case 18: return c.a(e);
            case 19: return com.drabenex.caldedex.core.domain.segmentation.stats.repository.datastore.d.a(e);
            case 20: return com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.a_2.a(e);
            case 21: return com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.a_2.b(e);
            // Reading the static field first forces that class to be initialized before the helper
            // is called. Here and in the next case the helper also receives a builder that already
            // holds the message prefix, so the prefix text lives in this switch.
            case 22: { Map<String, String> map = com.drabenex.caldedex.mediation.applovin.internal.a_2.a; return androidx.constraintlayout.core.state.b.h(e, new StringBuilder("Intercept failed: ")); }
            case 23: return com.drabenex.android.caldedex.device_properties.device.software.b.a(e, new StringBuilder("Error retrieving webview info: "));
            case 24: return com.drabenex.caldedex.core.domain.tracking.batch.c.a(e);
            case 25: return com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.a_2.b(e);
            case 26: return com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.a_2.a(e);
            case 27: return f.a(e);
            // Reached for index 28 and for any value outside 0 to 27, so an out-of-range index
            // does not throw here but takes this path.
            default: return com.drabenex.caldedex.core.infrastructure.datastore.n.a(e);
        }
    }
}
