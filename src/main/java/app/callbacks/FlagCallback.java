/*
 * Defers one of five calls built around a stored boolean flag and, for most kinds, a target
 * object; invoke() switches on kind to pick the call, and kind 1 only builds a message string from
 * the flag.
 */
package app.callbacks;

import android.net.Uri;

import com.applovin.sdk.AppLovinAd;
import com.fyber.fairbid.mediation.MediationManager;

import kotlin.jvm.functions.Function0;

public final class FlagCallback implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public FlagCallback(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    /**
     * Fixes the kind at 4, which the default branch serves, and takes the flag before the
     * repository, the same order in which that branch passes them on.
     */
    public FlagCallback(boolean z, com.drabenex.caldedex.core.domain.adprovider.adrepository.c repository) {
        this.kind = 4;
        this.flag = z;
        this.target = repository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                return com.drabenex.caldedex.core.domain.fullscreen.c.a((Uri) this.target, this.flag);
            }
            case 1 -> {
                return "BannerAdapter isValidImpression " + this.flag;
            }
            case 2 -> {
                return MediationManager.a((MediationManager) this.target, this.flag);
            }
            case 3 -> {
                return com.drabenex.caldedex.mediation.applovin.internal.e.c.a((AppLovinAd) this.target, this.flag);
            }
            // Reached by kind 4 and by any other value outside 0 to 3.
            default -> {
                return com.drabenex.caldedex.core.domain.adprovider.adrepository.c.a(this.flag, (com.drabenex.caldedex.core.domain.adprovider.adrepository.c) this.target);
            }
        }
    }
}
