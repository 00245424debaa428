/*
 * Defers a call on a MediationManager: index 0 invokes the static MediationManager.d with the
 * stored manager, and every other index invokes MediationManager.e.
 */
package sydaTra;

import com.fyber.fairbid.mediation.MediationManager;

import kotlin.jvm.functions.Function0;

public final class MediationManagerSupplier implements Function0 {
    public final int caseIndex;
    public final MediationManager manager;

    public MediationManagerSupplier(MediationManager manager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // The stored manager is passed on exactly as it was given to the constructor; no check
        // happens here.
        switch (this.caseIndex) {
            case 0:
                return MediationManager.d(manager);
            default:
                return MediationManager.e(manager);
        }
    }
}
