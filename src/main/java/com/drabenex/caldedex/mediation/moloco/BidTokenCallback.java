/*
 * Receives a bid-token result and hands the token and error type to one of two targets held in an
 * untyped field. The stored callback must match kind: a SafeContinuation for kind 0, and a
 * BiddingDataCallback for any other value.
 */
package com.drabenex.caldedex.mediation.moloco;

import com.drabenex.caldedex.core.utils.SafeContinuation;
import com.ironsource.adapters.moloco.MolocoAdapter;
import com.ironsource.mediationsdk.bidding.BiddingDataCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;

public final class BidTokenCallback implements MolocoBidTokenListener {
    public final int kind;
    public final Object callback;

    public BidTokenCallback(Object obj, int kind) {
        this.kind = kind;
        this.callback = obj;
    }

    @Override
    public final void onBidTokenResult(String token, MolocoAdError.ErrorType errorType) {
        // Each branch casts the callback before forwarding, so a callback whose type does not
        // match kind throws ClassCastException instead of delivering the token.
        switch (this.kind) {
            case 0:
                CaldeDexMolocoMediationNetwork$createServerBidderAdapter$1.completeBidToken((SafeContinuation) this.callback, token, errorType);
                return;
            default:
                MolocoAdapter.b((BiddingDataCallback) this.callback, token, errorType);
                return;
        }
    }
}
