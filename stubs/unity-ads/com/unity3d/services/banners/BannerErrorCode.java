// Stand-in for Unity Ads' BannerErrorCode (com.unity3d.ads:unity-ads).
package com.unity3d.services.banners;

public enum BannerErrorCode {
    NOT_INITIALIZED,
    INVALID_PLACEMENT
}
