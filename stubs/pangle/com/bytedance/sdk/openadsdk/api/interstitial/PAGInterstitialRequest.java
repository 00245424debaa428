// Stand-in for Pangle's PAGInterstitialRequest (com.pangle.global:pag-sdk).
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
