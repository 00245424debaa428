// Stand-in for Moloco's MolocoBidTokenListener (com.moloco.sdk:moloco-sdk).
package com.moloco.sdk.publisher;

public interface MolocoBidTokenListener {
    void onBidTokenResult(String bidToken, MolocoAdError.ErrorType errorType);
}
