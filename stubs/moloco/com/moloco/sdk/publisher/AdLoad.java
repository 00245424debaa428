// Stand-in for Moloco's AdLoad (com.moloco.sdk:moloco-sdk): loading an ad from a bid response.
package com.moloco.sdk.publisher;

public interface AdLoad {
    interface Listener {
        void onAdLoadSuccess(MolocoAd ad);

        void onAdLoadFailed(MolocoAdError error);
    }

    void load(String bidResponseJson, Listener listener);
}
