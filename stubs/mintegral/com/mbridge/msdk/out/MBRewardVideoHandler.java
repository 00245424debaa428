// Stand-in for Mintegral's MBRewardVideoHandler (com.mbridge.msdk.oversea:reward): a placeholder full-screen ad that rewards on close.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler extends PlaceholderAdHandler {
    private RewardVideoWithCodeListener listener;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoWithCodeListener listener) {
        this.listener = listener;
    }

    public void load() {
        startLoad(null, false);
    }

    public boolean isReady() {
        return ready();
    }

    public void show() {
        startShow();
    }

    /**
     * Unlike Mintegral, which uses the reward id to select the reward, this overload ignores it
     * and acts as show().
     */
    public void show(String rewardId) {
        startShow();
    }

    @Override
    protected String title() {
        return "Mintegral rewarded";
    }

    @Override
    protected void onLoaded(MBridgeIds ids) {
        if (listener == null) return;
        listener.onLoadSuccess(ids);
        listener.onVideoLoadSuccess(ids);
    }

    @Override
    protected void onLoadFailed(MBridgeIds ids, int code, String message) {
        if (listener != null) listener.onVideoLoadFailWithCode(ids, code, message);
    }

    @Override
    protected void onShown(MBridgeIds ids) {
        if (listener != null) listener.onAdShow(ids);
    }

    @Override
    protected void onShowFailed(MBridgeIds ids, int code, String message) {
        if (listener != null) listener.onShowFailWithCode(ids, code, message);
    }

    @Override
    protected void onClicked(MBridgeIds ids) {
        if (listener != null) listener.onVideoAdClicked(ids);
    }

    @Override
    protected void onClosed(MBridgeIds ids) {
        if (listener == null) return;
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo(true));
    }
}
