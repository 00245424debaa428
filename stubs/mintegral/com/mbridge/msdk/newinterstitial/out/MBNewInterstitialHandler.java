// Stand-in for Mintegral's MBNewInterstitialHandler (com.mbridge.msdk.oversea:newinterstitial): a placeholder full-screen ad.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.PlaceholderAdHandler;
import com.mbridge.msdk.out.RewardInfo;

public class MBNewInterstitialHandler extends PlaceholderAdHandler {
    private NewInterstitialWithCodeListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialWithCodeListener listener) {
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

    @Override
    protected String title() {
        return "Mintegral interstitial";
    }

    @Override
    protected void onLoaded(MBridgeIds ids) {
        if (listener == null) return;
        listener.onLoadCampaignSuccess(ids);
        listener.onResourceLoadSuccess(ids);
    }

    @Override
    protected void onLoadFailed(MBridgeIds ids, int code, String message) {
        if (listener != null) listener.onResourceLoadFailWithCode(ids, code, message);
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
        if (listener != null) listener.onAdClicked(ids);
    }

    @Override
    protected void onClosed(MBridgeIds ids) {
        if (listener == null) return;
        // Each close here reports a finished video and RewardInfo(true), even when closed early;
        // the SDK reports what actually played.
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo(true));
    }
}
