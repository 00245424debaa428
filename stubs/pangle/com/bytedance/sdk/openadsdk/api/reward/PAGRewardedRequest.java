// Stand-in for Pangle's PAGRewardedRequest (com.pangle.global:pag-sdk).
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
}
