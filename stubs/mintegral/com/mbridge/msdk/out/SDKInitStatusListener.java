// Stand-in for Mintegral's SDKInitStatusListener (com.mbridge.msdk.oversea:mbridge_android_sdk).
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String error);
}
