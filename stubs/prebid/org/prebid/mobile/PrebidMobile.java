// Stand-in for Prebid Mobile's PrebidMobile (org.prebid:prebid-mobile-sdk): init reports its outcome on the main thread.
package org.prebid.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public final class PrebidMobile {
    private PrebidMobile() {
    }

    /** Fails without a context, else succeeds. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        final InitializationStatus status;
        if (context == null) {
            status = InitializationStatus.FAILED;
            status.setDescription("Context is null");
        } else {
            status = InitializationStatus.SUCCEEDED;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }
}
