// Stand-in for AppsFlyer's AppsFlyerAdNetworkEventType (com.appsflyer:af-android-sdk).
package com.appsflyer;

public enum AppsFlyerAdNetworkEventType {
    REWARDED
}
