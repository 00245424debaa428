/*
 * Builds a LevelPlay banner event message from the ad info passed with that event, with the
 * selector choosing which listener formatter runs once invoke is called.
 */
package com.drabenex.caldedex.mediation.levelplay.banner;

import com.unity3d.mediation.LevelPlayAdInfo;

import kotlin.jvm.functions.Function0;

public final class BannerAdInfoSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    public final LevelPlayAdInfo info;

    public BannerAdInfoSupplier(LevelPlayAdInfo info, int selector) {
        this.selector = selector;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        // 0 collapsed, 1 clicked, 2 left application, 3 expanded, 4 loaded; displayed is the
        // fallback, so 5 and any other value, negative ones included, produce it.
        switch (selector) {
            case 0:
                return LevelPlayBannerAdapter.Listener.collapsedMessage(info);
            case 1:
                return LevelPlayBannerAdapter.Listener.clickedMessage(info);
            case 2:
                return LevelPlayBannerAdapter.Listener.leftApplicationMessage(info);
            case 3:
                return LevelPlayBannerAdapter.Listener.expandedMessage(info);
            case 4:
                return LevelPlayBannerAdapter.Listener.loadedMessage(info);
            default:
                return LevelPlayBannerAdapter.Listener.displayedMessage(info);
        }
    }
}
