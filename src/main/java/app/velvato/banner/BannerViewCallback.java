/*
 * One object acts as four callback types for a FairBid BannerView: a SettableFuture listener plus
 * the qb, bo and v4 interfaces. Each of these forwards to a static BannerView method together with
 * the stored view. Only the future completion branches on the mode; the other three methods ignore
 * it.
 */
package app.velvato.banner;

import com.fyber.fairbid.ads.banner.BannerView;
import com.fyber.fairbid.bo;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.cq;
import com.fyber.fairbid.mediation.request.MediationRequest;
import com.fyber.fairbid.qb;
import com.fyber.fairbid.re;
import com.fyber.fairbid.v4;

public final class BannerViewCallback implements SettableFuture.Listener, qb, bo, v4 {

    public final int mode;
    public final BannerView view;

    public BannerViewCallback(BannerView bannerView, int i) {
        this.mode = i;
        this.view = bannerView;
    }

    @Override
    public final Object a(Object obj) {
        // The argument is unboxed to an int, so a null or a non-Integer value throws before
        // BannerView.a is reached.
        int intValue = ((Integer) obj).intValue();
        return BannerView.a(this.view, intValue);
    }

    @Override
    public final void onComplete(Object obj, Throwable th) {
        int i = this.mode;
        // The completed value is cast to re. A null result passes this cast and is forwarded
        // together with the Throwable.
        re bannerResult = (re) obj;
        BannerView bannerView = this.view;
        switch (i) {
            case 0:
                BannerView.a(bannerView, bannerResult, th);
                return;
            default:
                BannerView.b(bannerView, bannerResult, th);
                return;
        }
    }

    @Override
    public final void a(DisplayResult displayResult, cq displayOutcome, AdDisplay adDisplay) {
        BannerView.a(this.view, displayResult, displayOutcome, adDisplay);
    }

    @Override
    public final void a(MediationRequest mediationRequest) {
        BannerView.a(this.view, mediationRequest);
    }
}
