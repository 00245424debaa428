/*
 * Forwards to SDK extension version queries, window insets animation control and process exit
 * history. Each wrapper fixes the optional arguments of its framework call to set values.
 */
package compat;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

import java.util.List;

/**
 * Static wrappers around SDK extension, window insets and activity manager APIs.
 */
public final class VersionCompat {

    /**
     * SdkExtensions.getExtensionVersion exists from API 30; the three version getters differ only
     * in the extension they pass.
     */
    public static int getAdServicesVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static int getExtension30Version() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimationControlListener asInsetsAnimationControlListener(Object o) {
        return (WindowInsetsAnimationControlListener) o;
    }

    public static void applyInsetsAndAlpha(WindowInsetsAnimationController controller, Insets insets) {
        // Alpha 1 keeps the controlled insets fully opaque, and fraction 0 marks the start of the
        // animation progress.
        controller.setInsetsAndAlpha(insets, /* alpha= */ 1f, /* fraction= */ 0f);
    }

    public static List getProcessExitReasons(ActivityManager am) {
        // A null package means the caller's own package, pid 0 matches every process, and maxNum 0
        // returns all stored records.
        return am.getHistoricalProcessExitReasons(/* packageName= */ null, /* pid= */ 0, /* maxNum= */ 0);
    }

    public static void controlInsetsAnimation(
            WindowInsetsController controller,
            int types,
            CancellationSignal cancellationSignal,
            WindowInsetsAnimationControlListener listener) {
        // A duration of -1 with a null interpolator hands control to the listener instead of
        // running a timed animation. The cancellation signal can stop the request before control
        // is granted.
        controller.controlWindowInsetsAnimation(
                types,
                /* durationMillis= */ -1,
                /* interpolator= */ null,
                cancellationSignal,
                listener);
    }

    public static int getExtension31Version() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
