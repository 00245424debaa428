// Stand-in for Vungle's BannerAdListener (com.vungle:vungle-ads).
package com.vungle.ads;

public interface BannerAdListener extends BaseAdListener {
}
