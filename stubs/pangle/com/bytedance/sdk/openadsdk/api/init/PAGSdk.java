// Stand-in for Pangle's PAGSdk (com.pangle.global:pag-sdk): init checks the app id and reports on the main thread.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static final int INVALID_APP_ID = 4000;

    private static volatile boolean initSuccess;
    private static volatile Context appContext;

    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        final boolean valid = config != null && config.getAppId() != null && !config.getAppId().trim().isEmpty();
        if (valid) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            initSuccess = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (valid) {
                callback.success();
            } else {
                callback.fail(INVALID_APP_ID, "Invalid app id");
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** The context given to init; banners build their placeholder views in it. */
    public static Context getContext() {
        return appContext;
    }
}
