/*
 * Lets a rewarded manager pass its logger a Function0 that builds a message for one placement only
 * when invoked. It forwards the manager and placement id to one of six static builders on the
 * rewarded listener.
 */
package com.drabenex.caldedex.mediation.velvato.adapter;

import kotlin.jvm.functions.Function0;

public final class RewardedListenerMessage implements Function0 {
    // Selects which listener message is built
    public final int variant;
    public final RewardedManagerImp manager;
    /**
     * Forwarded unchanged and not checked here.
     */
    public final String placementId;

    public RewardedListenerMessage(RewardedManagerImp rewardedManagerImp, String str, int i) {
        this.variant = i;
        this.manager = rewardedManagerImp;
        this.placementId = str;
    }

    @Override
    public final Object invoke() {
        // The order differs from the interstitial counterpart. 0 to 4 are available, show, load,
        // display and impression, and 5 or any other value gives dismiss.
        switch (this.variant) {
            case 0:
                return RewardedManagerImp$rewardedListener$1.availableMessage(this.manager, this.placementId);
            case 1:
                return RewardedManagerImp$rewardedListener$1.showMessage(this.manager, this.placementId);
            case 2:
                return RewardedManagerImp$rewardedListener$1.loadMessage(this.manager, this.placementId);
            case 3:
                return RewardedManagerImp$rewardedListener$1.displayMessage(this.manager, this.placementId);
            case 4:
                return RewardedManagerImp$rewardedListener$1.impressionMessage(this.manager, this.placementId);
            default:
                return RewardedManagerImp$rewardedListener$1.dismissMessage(this.manager, this.placementId);
        }
    }
}
