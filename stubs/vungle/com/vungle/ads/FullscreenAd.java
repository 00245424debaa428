// Stand-in for Vungle's full-screen ad base (com.vungle:vungle-ads): play opens the placeholder.
package com.vungle.ads;

import android.content.Context;
import standin.ads.PlaceholderAdActivity;

public abstract class FullscreenAd extends BaseAd {
    protected FullscreenAd(Context context, String placementId) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context, placementId);
    }

    protected abstract String title();

    protected void onClosed() {
        if (getAdListener() != null) getAdListener().onAdEnd(this);
    }

    /** Opens the placeholder; an ad that cannot play reports a play failure. */
    public void play() {
        if (!canPlayAd()) {
            main.post(() -> {
                if (getAdListener() != null) {
                    getAdListener().onAdFailedToPlay(this, new VungleError(VungleError.AD_NOT_LOADED, "Ad is not loaded"));
                }
            });
            return;
        }
        consume();
        // Opens a local placeholder activity instead of the served ad that Vungle's SDK plays.
        PlaceholderAdActivity.open(context, new PlaceholderAdActivity.Session() {
            @Override public String title() {
                return FullscreenAd.this.title();
            }
            @Override public void shown() {
                if (getAdListener() == null) return;
                getAdListener().onAdStart(FullscreenAd.this);
                getAdListener().onAdImpression(FullscreenAd.this);
            }
            @Override public void clicked() {
                if (getAdListener() != null) getAdListener().onAdClicked(FullscreenAd.this);
            }
            @Override public void closed() {
                onClosed();
            }
        });
    }
}
