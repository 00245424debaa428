// Stand-in for Vungle's RewardedAd (com.vungle:vungle-ads): a placeholder full-screen ad that rewards on close.
package com.vungle.ads;

import android.content.Context;

public class RewardedAd extends FullscreenAd {
    public RewardedAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    protected String title() {
        return "Vungle rewarded";
    }

    @Override
    protected void onClosed() {
        if (getAdListener() instanceof RewardedAdListener) {
            ((RewardedAdListener) getAdListener()).onAdRewarded(this);
        }
        super.onClosed();
    }
}
