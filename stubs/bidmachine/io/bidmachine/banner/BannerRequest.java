// Stand-in for BidMachine's BannerRequest (io.bidmachine:ads).
package io.bidmachine.banner;

import io.bidmachine.AdRequest;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

public class BannerRequest extends AdRequest {
    public interface AdRequestListener {
        void onRequestSuccess(BannerRequest request, AuctionResult auctionResult);

        void onRequestFailed(BannerRequest request, BMError error);

        void onRequestExpired(BannerRequest request);
    }

    private final AdRequestListener listener;

    private BannerRequest(BannerSize size, AdRequestListener listener) {
        // For Size_320x50, substring(5) drops "Size_", giving the format banner_320x50; the bid is
        // then the 0.01 floor plus the 0.01 step, so 0.02, where BidMachine runs a real auction.
        super(null, "banner_" + size.name().substring(5), DEFAULT_PRICE_FLOOR);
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
        private BannerSize size = BannerSize.Size_320x50;
        private AdRequestListener listener;

        public Builder setSize(BannerSize size) {
            this.size = size;
            return this;
        }

        public Builder setListener(AdRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public BannerRequest build() {
            return new BannerRequest(size, listener);
        }
    }
}
