// Stand-in for Vungle's InterstitialAdListener (com.vungle:vungle-ads).
package com.vungle.ads;

public interface InterstitialAdListener extends BaseAdListener {
}
