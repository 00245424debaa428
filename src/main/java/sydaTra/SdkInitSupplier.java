/*
 * Gathers many no-argument computations into one Function0 class, selected by the caseIndex given
 * at construction. Most indexes call a static factory or accessor in the tracking, segmentation,
 * utility, dependency and mediation packages. Index 3 builds a ViewTypeAdapter, and indexes 23 to
 * 26 return fixed text. Only the index is stored, so one instance always takes the same branch,
 * and each invoke repeats that branch's work.
 */
package sydaTra;

import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room.n;
import com.drabenex.caldedex.core.domain.segmentation.stats.d;
import com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.SessionStatsDatabase$b;
import com.drabenex.caldedex.core.domain.tracking.batch.c$b;
import com.drabenex.caldedex.core.infrastructure.errortracking.nativecrash.infrastructure.e;
import com.drabenex.caldedex.core.infrastructure.repositories.q;
import com.drabenex.caldedex.core.infrastructure.repositories.t_2;
import com.drabenex.caldedex.core.utils.c;
import com.drabenex.caldedex.core.utils.logging.config.LoggersConfiguration;
import com.drabenex.caldedex.mediation.applovin.internal.k;
import com.fyber.fairbid.mediation.MediationManager;
import com.galvibex.android.app.adapter.ViewTypeAdapter;

import kotlin.jvm.functions.Function0;

public final class SdkInitSupplier implements Function0 {
    public final int caseIndex;

    public SdkInitSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Indexes are grouped by owner: 4 and 5 call q, 8 and 9 call utils a_2, 10 to 12 call
        // utils c, 14 to 18 call stats d, and 20 to 22 call SessionStatsDatabase$b. Index 29 and
        // above, and any negative index, reach the default.
        switch (this.caseIndex) {
            case 0:
                return MediationManager.a();
            case 1:
                return e.a();
            case 2:
                return com.drabenex.caldedex.core.domain.segmentation.purchases.a_2.a();
            case 3:
                // Each invoke constructs a new adapter with null as its only constructor argument,
                // so two calls never return the same instance.
                return new ViewTypeAdapter<>(null);
            case 4:
                return q.c();
            case 5:
                return q.b();
            case 6:
                return t_2.a();
            case 7:
                return n.a();
            case 8:
                return com.drabenex.caldedex.core.utils.a_2.a();
            case 9:
                return com.drabenex.caldedex.core.utils.a_2.b();
            case 10:
                return c.c();
            case 11:
                return c.b();
            case 12:
                return c.a();
            case 13:
                return com.drabenex.caldedex.core.utils.e.a();
            case 14:
                return d.d();
            case 15:
                return d.h();
            case 16:
                return d.b();
            case 17:
                return d.c();
            case 18:
                return d.f();
            case 19:
                return LoggersConfiguration.a();
            case 20:
                return SessionStatsDatabase$b.c();
            case 21:
                return SessionStatsDatabase$b.a();
            case 22:
                return SessionStatsDatabase$b.b();
            case 23:
                {
                    // reads the instance so its class is initialized
                    k instance = k.a;
                    return "Sdk was possibly initialized outside of X3M.";
                }
            case 24:
                {
                    // reads the instance so its class is initialized
                    k instance = k.a;
                    return "Init Applovin Sdk";
                }
            // Cases 25 and 26 return their text without touching any other class, unlike cases 23
            // and 24, which initialize k first.
            case 25:
                return "Shared Preferences cleared";
            case 26:
                return "DefaultConsentReader init";
            case 27:
                // Written fully qualified because c is already the imported utils class used by
                // cases 10 to 12; c$b in case 28 is the nested type imported from the tracking
                // batch package.
                return com.drabenex.caldedex.core.domain.tracking.batch.c.a();
            case 28:
                return c$b.a();
            default:
                // Written fully qualified because this switch reaches three different classes
                // named a_2, in the purchases, utils and di packages.
                return com.drabenex.caldedex.core.di.a_2.D();
        }
    }
}
