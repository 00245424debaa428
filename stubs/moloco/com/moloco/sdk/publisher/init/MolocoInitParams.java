// Stand-in for Moloco's MolocoInitParams (com.moloco.sdk:moloco-sdk): the app context and app key to start with.
package com.moloco.sdk.publisher.init;

import android.content.Context;

public class MolocoInitParams {
    private final Context appContext;
    private final String appKey;

    public MolocoInitParams(Context appContext, String appKey) {
        this.appContext = appContext;
        this.appKey = appKey;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getAppKey() {
        return appKey;
    }
}
