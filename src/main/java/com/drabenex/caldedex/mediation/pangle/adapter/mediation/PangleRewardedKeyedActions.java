/*
 * Holds an error code and message beside the rewarded adapter so that invoke can format a failure
 * line. Value 0 asks the interaction-listener helper for reward-failure text, and every other
 * value asks the load-listener helper for load-error text.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.mediation;

import kotlin.jvm.functions.Function0;

public final class PangleRewardedKeyedActions implements Function0 {
    public final int $r8$classId;
    public final PangleRewardedAdapter adapter;
    public final int errorCode;
    public final String errorMessage;

    /**
     * Watch the argument order: the second parameter is the error code and the last one is the
     * selector.
     */
    public PangleRewardedKeyedActions(PangleRewardedAdapter pangleRewardedAdapter, int i, String str, int i2) {
        this.$r8$classId = i2;
        this.adapter = pangleRewardedAdapter;
        this.errorCode = i;
        this.errorMessage = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return PangleRewardedAdapter$makeAdInteractionListener$1.access$rewardFailMessage(this.adapter, this.errorCode, this.errorMessage);
            default:
                return PangleRewardedAdapter$makeAdLoadListener$1.access$errorMessage(this.adapter, this.errorCode, this.errorMessage);
        }
    }
}
