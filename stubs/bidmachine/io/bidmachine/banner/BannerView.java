// Stand-in for BidMachine's BannerView (io.bidmachine:ads): a placeholder banner.
package io.bidmachine.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

/**
 * onAdShowFailed and onAdExpired never fire in this stub, while the SDK calls onAdExpired once a
 * loaded ad's bid expires.
 */
public class BannerView extends TextView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private BannerListener listener;
    private AuctionResult auctionResult;
    private boolean loaded;
    private boolean impressed;

    public BannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (loaded && listener != null) listener.onAdClicked(this);
        });
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public AuctionResult getAuctionResult() {
        return auctionResult;
    }

    /** Loads the placeholder for a request that won its auction; fails otherwise. */
    public void load(BannerRequest request) {
        main.post(() -> {
            if (listener == null) return;
            AuctionResult result = request != null ? request.getAuctionResult() : null;
            if (result == null) {
                listener.onAdLoadFailed(this, new BMError(BMError.INCORRECT_CONTENT, "Request has no auction result"));
                return;
            }
            auctionResult = result;
            loaded = true;
            // Fixed placeholder text in this stub; the SDK renders the winning creative instead.
            setText("BidMachine banner");
            listener.onAdLoaded(this);
        });
    }

    /** The impression counts once the loaded banner is attached to a window. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !impressed && listener != null) {
            impressed = true;
            listener.onAdImpression(this);
        }
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
