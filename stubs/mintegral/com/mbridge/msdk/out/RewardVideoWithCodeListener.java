// Stand-in for Mintegral's RewardVideoWithCodeListener (com.mbridge.msdk.oversea:reward).
package com.mbridge.msdk.out;

public abstract class RewardVideoWithCodeListener {
    public abstract void onLoadSuccess(MBridgeIds ids);

    public abstract void onVideoLoadSuccess(MBridgeIds ids);

    public abstract void onVideoLoadFailWithCode(MBridgeIds ids, int errorCode, String errorMessage);

    public abstract void onAdShow(MBridgeIds ids);

    public abstract void onShowFailWithCode(MBridgeIds ids, int errorCode, String errorMessage);

    public abstract void onVideoAdClicked(MBridgeIds ids);

    public abstract void onVideoComplete(MBridgeIds ids);

    /**
     * Never called by these stubs, which show no end card; the real SDK calls it when an end card
     * appears.
     */
    public abstract void onEndcardShow(MBridgeIds ids);

    public abstract void onAdClose(MBridgeIds ids, RewardInfo rewardInfo);
}
