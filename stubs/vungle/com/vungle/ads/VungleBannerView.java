// Stand-in for Vungle's VungleBannerView (com.vungle:vungle-ads): the placeholder banner's view.
package com.vungle.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class VungleBannerView extends FrameLayout {
    private final BannerAd ad;

    VungleBannerView(Context context, BannerAd ad, BannerAdSize size) {
        super(context);
        this.ad = ad;
        // Shows a text placeholder of the banner size where Vungle's SDK renders the ad creative.
        TextView placeholder = new TextView(context);
        placeholder.setText("Vungle banner " + size.getWidth() + "x" + size.getHeight());
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(v -> {
            if (ad.getAdListener() != null) ad.getAdListener().onAdClicked(ad);
        });
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad.getAdListener() != null) {
            ad.getAdListener().onAdStart(ad);
            ad.getAdListener().onAdImpression(ad);
        }
    }
}
