// Stand-in for Mintegral's RewardInfo (com.mbridge.msdk.oversea:mbridge_android_sdk): whether the ad was watched to the end.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    public boolean isCompleteView() {
        return completeView;
    }
}
