// Stand-in for BidMachine's RewardedRequest (io.bidmachine:ads).
package io.bidmachine.rewarded;

import io.bidmachine.AdRequest;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

public class RewardedRequest extends AdRequest {
    public interface AdRequestListener {
        void onRequestSuccess(RewardedRequest request, AuctionResult auctionResult);

        void onRequestFailed(RewardedRequest request, BMError error);

        void onRequestExpired(RewardedRequest request);
    }

    private final AdRequestListener listener;

    private RewardedRequest(String placementId, AdRequestListener listener) {
        // Every rewarded request has the format rewarded and a bid of 0.02 (the 0.01 floor plus
        // the 0.01 step); with a placement id such as p1, the creative id becomes rewarded-p1.
        super(placementId, "rewarded", DEFAULT_PRICE_FLOOR);
        this.listener = listener;
    }

    @Override
    protected void onRequestSuccess(AuctionResult result) {
        if (listener != null) listener.onRequestSuccess(this, result);
    }

    @Override
    protected void onRequestFailed(BMError error) {
        if (listener != null) listener.onRequestFailed(this, error);
    }

    public static class Builder {
        private String placementId;
        private AdRequestListener listener;

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setListener(AdRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedRequest build() {
            return new RewardedRequest(placementId, listener);
        }
    }
}
