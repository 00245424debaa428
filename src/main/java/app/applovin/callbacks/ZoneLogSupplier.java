/*
 * Builds, on invoke, one of nine lifecycle messages about the collector object, each naming the
 * zone id in its g.a field as read at invoke time. Kinds 1, 2 and 4 hand a prefix builder, the
 * zone id and a suffix to ComposeNodeHelper.appendAndBuild. The other kinds concatenate directly,
 * and kind 5 also prints the h field. Kinds above 7 and all negative kinds give the early-release
 * text, so a new message needs its own case before default.
 */
package app.applovin.callbacks;

import com.drabenex.caldedex.mediation.applovin.internal.O;

import kotlin.jvm.functions.Function0;

import unnamed.ComposeNodeHelper;

public final class ZoneLogSupplier implements Function0 {
    public final int kind;
    public final com.drabenex.caldedex.mediation.applovin.internal.c collector;

    public ZoneLogSupplier(com.drabenex.caldedex.mediation.applovin.internal.c collector, int kind) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public final Object invoke() {
        // The local is named adapter but holds the collector field, and every branch reads only
        // its g.a and h.
        com.drabenex.caldedex.mediation.applovin.internal.c adapter = this.collector;
        switch (this.kind) {
            case 0:
                O zoneRegistry = com.drabenex.caldedex.mediation.applovin.internal.c.i;
                // Example: if g.a is "zone-7", kind 0 returns "onLoaded zoneId: zone-7". A null
                // g.a prints as "null", but a null g throws.
                return "onLoaded zoneId: " + adapter.g.a;
            case 1:
                O zoneRegistry2 = com.drabenex.caldedex.mediation.applovin.internal.c.i;
                return ComposeNodeHelper.appendAndBuild(new StringBuilder("zoneId: "), adapter.g.a, " was added");
            case 2:
                O zoneRegistry3 = com.drabenex.caldedex.mediation.applovin.internal.c.i;
                return ComposeNodeHelper.appendAndBuild(new StringBuilder("zoneId: "), adapter.g.a, " already loaded");
            case 3:
                O zoneRegistry4 = com.drabenex.caldedex.mediation.applovin.internal.c.i;
                return "onShowed zoneId: " + adapter.g.a;
            case 4:
                O zoneRegistry5 = com.drabenex.caldedex.mediation.applovin.internal.c.i;
                return ComposeNodeHelper.appendAndBuild(new StringBuilder("ShowFailed zoneId: "), adapter.g.a, " NO_LONGER_AVAILABLE");
            case 5:
                O zoneRegistry6 = com.drabenex.caldedex.mediation.applovin.internal.c.i;
                // Same shape as RewardedLogSupplier's kind 0 without the "Rewarded" prefix, so a
                // search for "onDestroy zoneId:" matches both.
                return "onDestroy zoneId: " + adapter.g.a + " wasAdded: " + adapter.h;
            case 6:
                O zoneRegistry7 = com.drabenex.caldedex.mediation.applovin.internal.c.i;
                return "preloadedAds hasAd for zoneId: " + adapter.g.a;
            case 7:
                O zoneRegistry8 = com.drabenex.caldedex.mediation.applovin.internal.c.i;
                return "loadNextAdForZoneId: " + adapter.g.a;
            default:
                O zoneRegistry9 = com.drabenex.caldedex.mediation.applovin.internal.c.i;
                return "Early release of zoneId " + adapter.g.a;
        }
    }
}
