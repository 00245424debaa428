// Stand-in for Moloco's MolocoAd (com.moloco.sdk:moloco-sdk): which network and ad unit an event is about.
package com.moloco.sdk.publisher;

public class MolocoAd {
    private final String networkName;
    private final String adUnitId;

    public MolocoAd(String networkName, String adUnitId) {
        this.networkName = networkName;
        this.adUnitId = adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
