// Stand-in for Unity Ads' UnityAds (com.unity3d.ads:unity-ads): init checks the game id; loads mark a placement ready; show opens a placeholder dialog.
package com.unity3d.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import java.util.HashSet;
import java.util.Set;

/**
 * Mimics the Unity Ads entry points with no network and no real ad: initialize only checks that
 * the game id is not blank, load marks a placement ready once initialized, and show uses up that
 * mark and opens a full-screen text dialog, unlike Unity, which fetches and plays an actual ad.
 */
public final class UnityAds {
    public enum UnityAdsInitializationError {
        INVALID_ARGUMENT
    }

    public enum UnityAdsLoadError {
        INITIALIZE_FAILED,
        INVALID_ARGUMENT
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED,
        NOT_READY,
        INVALID_ARGUMENT
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> READY = new HashSet<>();
    private static volatile String gameId;
    private static volatile boolean testMode;

    private UnityAds() {
    }

    /** Reports on the main thread: a failure for an empty game id, else complete. */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        final boolean valid = gameId != null && !gameId.trim().isEmpty();
        if (valid) {
            UnityAds.gameId = gameId;
            UnityAds.testMode = testMode;
        }
        MAIN.post(() -> {
            if (listener == null) return;
            if (valid) {
                listener.onInitializationComplete();
            } else {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Invalid game id");
            }
        });
    }

    public static boolean isInitialized() {
        return gameId != null;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        load(placementId, new UnityAdsLoadOptions(), listener);
    }

    /** Fails before init or for an empty placement id; otherwise the placement is ready to show. */
    public static void load(String placementId, UnityAdsLoadOptions options, IUnityAdsLoadListener listener) {
        MAIN.post(() -> {
            if (!isInitialized()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized");
            } else if (placementId == null || placementId.trim().isEmpty()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "Invalid placement id");
            } else {
                synchronized (READY) {
                    READY.add(placementId);
                }
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /** Shows the loaded placement in a full-screen dialog; closing it completes the ad. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        boolean ready;
        synchronized (READY) {
            ready = READY.remove(placementId);
        }
        if (!isInitialized() || !ready || activity == null) {
            UnityAdsShowError error = !isInitialized() ? UnityAdsShowError.NOT_INITIALIZED
                    : activity == null ? UnityAdsShowError.INVALID_ARGUMENT : UnityAdsShowError.NOT_READY;
            MAIN.post(() -> listener.onUnityAdsShowFailure(placementId, error, "Cannot show " + placementId));
            return;
        }
        MAIN.post(() -> {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView placeholder = new TextView(activity);
            placeholder.setText("Unity Ads " + placementId);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setOnClickListener(v -> listener.onUnityAdsShowClick(placementId));
            dialog.setContentView(placeholder);
            // Any dismissal reports COMPLETED, so this stub never reports SKIPPED, while Unity
            // reports SKIPPED when the user skips the ad.
            dialog.setOnDismissListener(d -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
            dialog.show();
            listener.onUnityAdsShowStart(placementId);
        });
    }
}
