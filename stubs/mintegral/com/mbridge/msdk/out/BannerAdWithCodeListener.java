// Stand-in for Mintegral's BannerAdWithCodeListener (com.mbridge.msdk.oversea:mbbanner).
package com.mbridge.msdk.out;

public abstract class BannerAdWithCodeListener {
    public abstract void onLoadSuccessed(MBridgeIds ids);

    public abstract void onLoadFailedWithCode(MBridgeIds ids, int code, String message);

    public abstract void onLogImpression(MBridgeIds ids);

    public abstract void onClick(MBridgeIds ids);

    public abstract void onLeaveApp(MBridgeIds ids);

    public abstract void showFullScreen(MBridgeIds ids);

    public abstract void closeFullScreen(MBridgeIds ids);

    public abstract void onCloseBanner(MBridgeIds ids);
}
