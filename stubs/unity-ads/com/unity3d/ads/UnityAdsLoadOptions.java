// Stand-in for Unity Ads' UnityAdsLoadOptions (com.unity3d.ads:unity-ads).
package com.unity3d.ads;

public class UnityAdsLoadOptions {
    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
