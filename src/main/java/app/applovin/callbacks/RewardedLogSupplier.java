/*
 * Produces, on invoke, one of seven messages about a rewarded object, each naming the zone id read
 * from its f.a field at that moment. Kind 0 also reports the h field. Kinds 2, 3 and 5 hand a
 * prefix builder, the zone id and a suffix to ComposeNodeHelper.appendAndBuild, while kinds 1, 4
 * and the default use plain concatenation. Any kind above 5 or below 0 yields the early-release
 * text.
 */
package app.applovin.callbacks;

import com.drabenex.caldedex.mediation.applovin.internal.O;

import kotlin.jvm.functions.Function0;

import unnamed.ComposeNodeHelper;

public final class RewardedLogSupplier implements Function0 {
    public final int kind;
    public final com.drabenex.caldedex.mediation.applovin.internal.e rewarded;

    public RewardedLogSupplier(com.drabenex.caldedex.mediation.applovin.internal.e rewarded, int kind) {
        this.kind = kind;
        this.rewarded = rewarded;
    }

    @Override
    public final Object invoke() {
        com.drabenex.caldedex.mediation.applovin.internal.e rewarded = this.rewarded;
        switch (this.kind) {
            case 0:
                O zoneRegistry = com.drabenex.caldedex.mediation.applovin.internal.e.i;
                // h is printed through its string form; for example, with f.a equal to "z1" and h
                // false, this yields "Rewarded onDestroy zoneId: z1 wasAdded: false".
                return "Rewarded onDestroy zoneId: " + rewarded.f.a + " wasAdded: " + rewarded.h;
            case 1:
                O zoneRegistry2 = com.drabenex.caldedex.mediation.applovin.internal.e.i;
                return "Rewarded onLoaded zoneId: " + rewarded.f.a;
            case 2:
                O zoneRegistry3 = com.drabenex.caldedex.mediation.applovin.internal.e.i;
                // The pieces are passed in reading order: a builder already holding the prefix,
                // then the zone id, then the suffix.
                return ComposeNodeHelper.appendAndBuild(new StringBuilder("Rewarded zoneId: "), rewarded.f.a, " was added");
            case 3:
                O zoneRegistry4 = com.drabenex.caldedex.mediation.applovin.internal.e.i;
                return ComposeNodeHelper.appendAndBuild(new StringBuilder("Rewarded zoneId: "), rewarded.f.a, " already loaded");
            case 4:
                O zoneRegistry5 = com.drabenex.caldedex.mediation.applovin.internal.e.i;
                return "Rewarded onShowed zoneId: " + rewarded.f.a;
            case 5:
                O zoneRegistry6 = com.drabenex.caldedex.mediation.applovin.internal.e.i;
                return ComposeNodeHelper.appendAndBuild(new StringBuilder("Rewarded ShowFailed zoneId: "), rewarded.f.a, " NO_LONGER_AVAILABLE");
            default:
                O zoneRegistry7 = com.drabenex.caldedex.mediation.applovin.internal.e.i;
                return "Early release of zoneId " + rewarded.f.a;
        }
    }
}
