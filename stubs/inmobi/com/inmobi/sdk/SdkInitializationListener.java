// Stand-in for InMobi's SdkInitializationListener (com.inmobi.monetization:inmobi-ads-kotlin).
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
