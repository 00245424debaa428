// Stand-in for BidMachine's AdRequest (io.bidmachine:ads): a request answers with a bid just above its price floor.
package io.bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;
import java.util.UUID;

public abstract class AdRequest {
    /** The floor a request gets when none is set, and the step a bid adds to it. */
    protected static final double DEFAULT_PRICE_FLOOR = 0.01;
    protected static final double PRICE_STEP = 0.01;

    private final String placementId;
    private final String creativeFormat;
    private final double priceFloor;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile AuctionResult auctionResult;
    private volatile boolean destroyed;

    protected AdRequest(String placementId, String creativeFormat, double priceFloor) {
        this.placementId = placementId;
        this.creativeFormat = creativeFormat;
        this.priceFloor = priceFloor;
    }

    public AuctionResult getAuctionResult() {
        return auctionResult;
    }

    /** Fails before BidMachine is initialized or for an empty placement id; otherwise bids floor + step. */
    public void request(Context context) {
        main.post(() -> {
            if (destroyed) return;
            if (!BidMachine.isInitialized()) {
                onRequestFailed(new BMError(BMError.NOT_INITIALIZED, "BidMachine is not initialized"));
                return;
            }
            if (placementId != null && placementId.trim().isEmpty()) {
                onRequestFailed(new BMError(BMError.INCORRECT_CONTENT, "Invalid placement id"));
                return;
            }
            String id = UUID.randomUUID().toString();
            String creativeId = creativeFormat + (placementId != null ? "-" + placementId : "");
            AuctionResult result = new AuctionResult(id, creativeId, creativeFormat, priceFloor + PRICE_STEP);
            auctionResult = result;
            onRequestSuccess(result);
        });
    }

    public void destroy() {
        destroyed = true;
        auctionResult = null;
    }

    protected abstract void onRequestSuccess(AuctionResult result);

    protected abstract void onRequestFailed(BMError error);
}
