// Stand-in for Moloco's Moloco (com.moloco.sdk:moloco-sdk): init checks the app key; ads are created for an ad unit; bid tokens encode the app key.
package com.moloco.sdk.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Moloco {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile MolocoInitParams initParams;

    private Moloco() {
    }

    /** Reports on the main thread: a failure for an empty app key, else success. */
    public static void initialize(MolocoInitParams params, MolocoInitializationListener listener) {
        // The stub only checks that the app key is not blank and makes no network call; the real
        // SDK contacts its servers during init.
        final boolean valid = params != null && params.getAppKey() != null && !params.getAppKey().trim().isEmpty();
        if (valid) {
            initParams = params;
        }
        MAIN.post(() -> {
            if (listener == null) return;
            listener.onMolocoInitializationStatus(valid
                    ? new MolocoInitStatus(MolocoInitStatus.Initialization.SUCCESS, "Initialized")
                    : new MolocoInitStatus(MolocoInitStatus.Initialization.FAILURE, "Invalid app key"));
        });
    }

    public static boolean isInitialized() {
        return initParams != null;
    }

    /** A one-time token naming the app key and the app's package; an error before init. */
    public static void getBidToken(Context context, MolocoBidTokenListener listener) {
        MolocoInitParams params = initParams;
        MAIN.post(() -> {
            if (params == null) {
                listener.onBidTokenResult("", MolocoAdError.ErrorType.SDK_NOT_INITIALIZED);
                return;
            }
            // The stub's token is just the app key, package name and a random UUID,
            // Base64-encoded; the real SDK produces its own token.
            String raw = params.getAppKey() + ":" + context.getPackageName() + ":" + UUID.randomUUID();
            listener.onBidTokenResult(Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), null);
        });
    }

    /** Where bid requests for this app go; null before init. */
    public static String getBidRequestEndpoint() {
        MolocoInitParams params = initParams;
        // The stub returns a made-up scheme built from the app key, not the real SDK's network
        // endpoint.
        return params == null ? null : "moloco-bid://" + params.getAppKey();
    }

    public static void createBanner(String adUnitId, String watermarkString, Function2<? super Banner, ? super MolocoAdError.AdCreateError, Unit> callback) {
        createBannerView(adUnitId, "banner 320x50", callback);
    }

    public static void createBannerTablet(String adUnitId, String watermarkString, Function2<? super Banner, ? super MolocoAdError.AdCreateError, Unit> callback) {
        createBannerView(adUnitId, "banner 728x90", callback);
    }

    public static void createMREC(String adUnitId, String watermarkString, Function2<? super Banner, ? super MolocoAdError.AdCreateError, Unit> callback) {
        createBannerView(adUnitId, "MREC 300x250", callback);
    }

    public static void createInterstitial(String adUnitId, String watermarkString, Function2<? super InterstitialAd, ? super MolocoAdError.AdCreateError, Unit> callback) {
        MAIN.post(() -> {
            MolocoAdError.AdCreateError error = createError(adUnitId);
            callback.invoke(error == null ? new InterstitialAd(initParams.getAppContext(), adUnitId) : null, error);
        });
    }

    public static void createRewardedInterstitial(String adUnitId, String watermarkString, Function2<? super RewardedInterstitialAd, ? super MolocoAdError.AdCreateError, Unit> callback) {
        MAIN.post(() -> {
            MolocoAdError.AdCreateError error = createError(adUnitId);
            callback.invoke(error == null ? new RewardedInterstitialAd(initParams.getAppContext(), adUnitId) : null, error);
        });
    }

    private static void createBannerView(String adUnitId, String label, Function2<? super Banner, ? super MolocoAdError.AdCreateError, Unit> callback) {
        MAIN.post(() -> {
            MolocoAdError.AdCreateError error = createError(adUnitId);
            callback.invoke(error == null ? new Banner(initParams.getAppContext(), adUnitId, label) : null, error);
        });
    }

    private static MolocoAdError.AdCreateError createError(String adUnitId) {
        if (initParams == null) return MolocoAdError.AdCreateError.SDK_INIT_WAS_NOT_COMPLETED;
        if (adUnitId == null || adUnitId.trim().isEmpty()) return MolocoAdError.AdCreateError.INVALID_AD_UNIT_ID;
        return null;
    }
}
