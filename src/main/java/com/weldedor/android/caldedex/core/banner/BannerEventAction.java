/*
 * Defers one of two BannerEventNotifier calls that take the stored notifier and banner listener:
 * index 0 builds the listener-added result, and any other index builds the listener-removed one.
 */
package com.weldedor.android.caldedex.core.banner;

import com.weldedor.android.caldedex.core.api.BannerAds;

import kotlin.jvm.functions.Function0;

public final class BannerEventAction implements Function0 {
    /**
     * Fixed when constructed; an index of -1 or 5 both reach the removed branch.
     */
    public final int index;
    public final BannerEventNotifier notifier;
    public final BannerAds.Listener listener;

    public BannerEventAction(BannerEventNotifier bannerEventNotifier, BannerAds.Listener listener, int i) {
        this.index = i;
        this.notifier = bannerEventNotifier;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return BannerEventNotifier.listenerAddedMessage(this.notifier, this.listener);
            default:
                return BannerEventNotifier.listenerRemovedMessage(this.notifier, this.listener);
        }
    }
}
