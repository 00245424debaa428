// Stand-in for BidMachine's RewardedAd (io.bidmachine:ads): a placeholder full-screen ad that rewards on close.
package io.bidmachine.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import standin.ads.PlaceholderAdActivity;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

/**
 * onAdExpired never fires in this stub, unlike the SDK.
 */
public class RewardedAd {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardedListener listener;
    private AuctionResult auctionResult;
    private boolean loaded;
    private boolean destroyed;

    public RewardedAd(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public RewardedAd setListener(RewardedListener listener) {
        this.listener = listener;
        return this;
    }

    public AuctionResult getAuctionResult() {
        return auctionResult;
    }

    /** Loads the placeholder for a request that won its auction; fails otherwise. */
    public void load(RewardedRequest request) {
        main.post(() -> {
            if (destroyed || listener == null) return;
            AuctionResult result = request != null ? request.getAuctionResult() : null;
            if (result == null) {
                listener.onAdLoadFailed(this, new BMError(BMError.INCORRECT_CONTENT, "Request has no auction result"));
                return;
            }
            auctionResult = result;
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean canShow() {
        return loaded && !destroyed;
    }

    /** Opens the placeholder; an ad that cannot be shown reports a show failure. */
    public void show() {
        if (!canShow()) {
            main.post(() -> {
                if (listener != null) listener.onAdShowFailed(this, new BMError(BMError.INCORRECT_CONTENT, "Ad is not loaded"));
            });
            return;
        }
        loaded = false;
        PlaceholderAdActivity.open(context, new PlaceholderAdActivity.Session() {
            @Override public String title() {
                return "BidMachine rewarded";
            }
            @Override public void shown() {
                if (listener != null) listener.onAdImpression(RewardedAd.this);
            }
            @Override public void clicked() {
                if (listener != null) listener.onAdClicked(RewardedAd.this);
            }
            @Override public void closed() {
                if (listener == null) return;
                // Grants the reward on every close in this stub, even when the ad was dismissed
                // early; the SDK rewards only once the user earns it.
                listener.onAdRewarded(RewardedAd.this);
                // finished is always true here, unlike the SDK.
                listener.onAdClosed(RewardedAd.this, true);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
