// Stand-in for Pangle's PAGRewardedRequest (com.pangle.global:pag-sdk): may carry a bid's ad string.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
    private String adString;

    public void setAdString(String adString) {
        this.adString = adString;
    }

    public String getAdString() {
        return adString;
    }
}
