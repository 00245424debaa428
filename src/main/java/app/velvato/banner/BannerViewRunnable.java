/*
 * Packages a BannerView, a string and a mode into a Runnable. Its run passes the view and the
 * string to BannerView.a for mode 0, or to BannerView.c for any other mode, and returns nothing.
 */
package app.velvato.banner;

import com.fyber.fairbid.ads.banner.BannerView;

public final class BannerViewRunnable implements Runnable {

    public final int mode;
    public final BannerView view;
    public final String message;

    public BannerViewRunnable(BannerView bannerView, String str, int i) {
        this.mode = i;
        this.view = bannerView;
        this.message = str;
    }

    @Override
    public final void run() {
        int i = this.mode;
        String message = this.message;
        BannerView bannerView = this.view;
        switch (i) {
            case 0:
                BannerView.a(bannerView, message);
                return;
            default:
                BannerView.c(bannerView, message);
                return;
        }
    }
}
