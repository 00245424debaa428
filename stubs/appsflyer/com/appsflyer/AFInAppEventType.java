// Stand-in for AppsFlyer's AFInAppEventType (com.appsflyer:af-android-sdk): the event names the app logs.
package com.appsflyer;

public final class AFInAppEventType {
    public static final String COMPLETE_REGISTRATION = "af_complete_registration";
    public static final String LOGIN = "af_login";
    public static final String PURCHASE = "af_purchase";

    private AFInAppEventType() {
    }
}
