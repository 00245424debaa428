// Stand-in for BidMachine's InterstitialRequest (io.bidmachine:ads).
package io.bidmachine.interstitial;

import io.bidmachine.AdContentType;
import io.bidmachine.AdRequest;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

public class InterstitialRequest extends AdRequest {
    public interface AdRequestListener {
        void onRequestSuccess(InterstitialRequest request, AuctionResult auctionResult);

        void onRequestFailed(InterstitialRequest request, BMError error);

        void onRequestExpired(InterstitialRequest request);
    }

    private final AdRequestListener listener;

    private InterstitialRequest(AdContentType contentType, AdRequestListener listener) {
        // For All the format is interstitial_all, and the bid is always 0.02 (the 0.01 floor plus
        // the 0.01 step), not a price from a real auction.
        super(null, "interstitial_" + contentType.name().toLowerCase(), DEFAULT_PRICE_FLOOR);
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
        private AdContentType contentType = AdContentType.All;
        private AdRequestListener listener;

        public Builder setAdContentType(AdContentType contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setListener(AdRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialRequest build() {
            return new InterstitialRequest(contentType, listener);
        }
    }
}
