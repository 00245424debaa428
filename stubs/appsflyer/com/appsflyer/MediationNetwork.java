// Stand-in for AppsFlyer's MediationNetwork (com.appsflyer:af-android-sdk).
package com.appsflyer;

public enum MediationNetwork {
    CUSTOM_MEDIATION
}
