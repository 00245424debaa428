// Stand-in for InMobi's AdMetaInfo (com.inmobi.monetization:inmobi-ads-kotlin): what a loaded ad reports about itself.
package com.inmobi.ads;

public final class AdMetaInfo {
    private final String creativeId;

    public AdMetaInfo(String creativeId) {
        this.creativeId = creativeId;
    }

    public String getCreativeID() {
        return creativeId;
    }
}
