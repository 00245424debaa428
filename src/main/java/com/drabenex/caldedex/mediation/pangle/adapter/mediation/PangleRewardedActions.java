/*
 * Builds rewarded-ad log messages on demand. The integer fixed at construction selects, in invoke,
 * either the adapter's typeName plus a fixed event suffix or a message from the rewarded adapter's
 * interaction-listener or load-listener helpers for the held adapter.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.mediation;

import kotlin.jvm.functions.Function0;

public final class PangleRewardedActions implements Function0 {
    public final int $r8$classId;
    public final PangleRewardedAdapter adapter;

    public PangleRewardedActions(PangleRewardedAdapter pangleRewardedAdapter, int i) {
        this.$r8$classId = i;
        this.adapter = pangleRewardedAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The numbering differs from the interstitial variant: here 0 is onDestroy and 2 is
        // onLoad, so pick the value against this switch. Any value outside 0 to 5 returns the
        // loaded message.
        switch (this.$r8$classId) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append(this.adapter.typeName);
                sb.append(": onDestroy");
                return sb.toString();
            case 1:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.adapter.typeName);
                sb2.append(": onShowed");
                return sb2.toString();
            case 2:
                StringBuilder sb3 = new StringBuilder();
                sb3.append(this.adapter.typeName);
                sb3.append(": onLoad");
                return sb3.toString();
            case 3:
                return PangleRewardedAdapter$makeAdInteractionListener$1.access$clickMessage(this.adapter);
            case 4:
                return PangleRewardedAdapter$makeAdInteractionListener$1.access$dismissMessage(this.adapter);
            case 5:
                return PangleRewardedAdapter$makeAdInteractionListener$1.access$showMessage(this.adapter);
            default:
                return PangleRewardedAdapter$makeAdLoadListener$1.access$loadedMessage(this.adapter);
        }
    }
}
