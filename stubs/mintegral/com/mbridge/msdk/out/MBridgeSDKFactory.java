// Stand-in for Mintegral's MBridgeSDKFactory (com.mbridge.msdk.oversea:mbridge_android_sdk): one SDK instance per process.
package com.mbridge.msdk.out;

import com.mbridge.msdk.system.MBridgeSDKImpl;

public final class MBridgeSDKFactory {
    private static final MBridgeSDKImpl SDK = new MBridgeSDKImpl();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDKImpl getMBridgeSDK() {
        return SDK;
    }
}
