/*
 * Holds the rewarded render and a selector so the render's interaction listener can run its click,
 * dismiss or show helper later through one Function0.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder;

import kotlin.jvm.functions.Function0;

public final class RewardedInteractionAction implements Function0 {
    public final int kind;
    public final PangleRewardedC2SRender render;

    public RewardedInteractionAction(PangleRewardedC2SRender pangleRewardedC2SRender, int kind) {
        this.kind = kind;
        this.render = pangleRewardedC2SRender;
    }

    @Override
    public final Object invoke() {
        // Kind 0 is click and 1 is dismiss. Show is the default, covering every other value,
        // negatives included.
        switch (this.kind) {
            case 0:
                return PangleRewardedC2SRender$interactionListener$1.onAdClicked$lambda$1(this.render);
            case 1:
                return PangleRewardedC2SRender$interactionListener$1.onAdDismiss$lambda$2(this.render);
            default:
                return PangleRewardedC2SRender$interactionListener$1.onAdShow$lambda$0(this.render);
        }
    }
}
