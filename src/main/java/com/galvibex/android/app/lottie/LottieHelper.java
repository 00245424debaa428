/*
 * Builds and plays Lottie coin, token and star animations whose flight path is set at run time.
 * Each play method picks an asset by amount tier and reads its JSON from the assets. It overwrites
 * the start values of the first two position keyframes of the chosen layers with placeholder
 * tokens. It then swaps those tokens for caller coordinates scaled into the 750×1334 design space.
 * LottieCompositionFactory parses the result asynchronously and hands it to a
 * LottieResultListener, which plays it on the given view.
 */
package com.galvibex.android.app.lottie;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.galvibex.android.app.AppController;
import com.galvibex.android.app.R;
import com.galvibex.android.app.utility.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public final class LottieHelper {

    /**
     * Device screen width and height in pixels, read once when the class loads.
     */
    public static final int[] screenSize;

    static {
        screenSize = new int[2];
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // AppController.appContext must be set before this class is first used, or the static
        // initializer throws and the class cannot load.
        WindowManager windowManager = (WindowManager) AppController.appContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenSize[0] = displayMetrics.widthPixels;
        screenSize[1] = displayMetrics.heightPixels;
    }

    // size of design in Pixels, position given in this system are converted to size of current device
    public static final int[] designSize = new int[]{750, 1334};

    public LottieHelper() {
        // Static helper only; any call to this constructor, including by reflection, throws.
        throw new AssertionError("No instances");
    }


    public static void playMoneyAnimation(Context context, int hamsterAmount, int[] startPosition, int[] endPosition,
                                          LottieAnimationView lottieView) {
        String buf = null;

        HamstersAnimationType animationType;

        // Tier by amount: below 2 (including 0 and negatives) is 1X, 2 to 5 is 3X, 6 to 15 is 10X,
        // and 16 and up is 25X; for example, 7 gives HAMSTERS_10X.
        if (hamsterAmount < 2) {
            animationType = HamstersAnimationType.HAMSTERS_1X;
        } else if (hamsterAmount < 6) {
            animationType = HamstersAnimationType.HAMSTERS_3X;
        } else if (hamsterAmount < 16) {
            animationType = HamstersAnimationType.HAMSTERS_10X;
        } else {
            animationType = HamstersAnimationType.HAMSTERS_25X;
        }

        switch (animationType) {
            case HAMSTERS_1X:
                // The string resource holds the asset file name, not the JSON itself.
                buf = readAssetText(context.getAssets(), context.getString(R.string.anim_money_1x));
                break;
            case HAMSTERS_3X:
                buf = readAssetText(context.getAssets(), context.getString((R.string.anim_money_3x)));
                break;
            case HAMSTERS_10X:
                buf = readAssetText(context.getAssets(), context.getString((R.string.anim_money_10x)));
                break;
            case HAMSTERS_25X:
                buf = readAssetText(context.getAssets(), context.getString((R.string.anim_money_25x)));
                break;
        }

        try {
            JSONObject json = new JSONObject(buf);
            JSONArray layers = json.getJSONArray("layers");
            // Every matching layer is rewritten, so several coin layers all follow the same path.
            for (int i = 0; i < layers.length(); i++) {
                JSONObject layer = layers.getJSONObject(i);

                if (layer.has("nm") && layer.getInt("ty") == 0) { // name and type 0 == means it is asset, not text
                    // In Lottie JSON, ks.p.k is the keyframe list of the layer's transform
                    // position. The s of entry 0 receives the start tokens and the s of entry 1
                    // the end tokens, with z forced to 0.
                    JSONArray value = layers.getJSONObject(i).getJSONObject("ks").getJSONObject("p").getJSONArray("k").getJSONObject(0).getJSONArray("s");
                    value.put(0, "start.position.x");
                    value.put(1, "start.position.y");
                    value.put(2, 0);
                    value = layers.getJSONObject(i).getJSONObject("ks").getJSONObject("p").getJSONArray("k").getJSONObject(1).getJSONArray("s");
                    value.put(0, "end.position.x");
                    value.put(1, "end.position.y");
                    value.put(2, 0);
                }
            }
            buf = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ratio maps device pixels into design pixels. On a 1080×1920 screen it is 750/1080 ≈
        // 0.694 and 1334/1920 ≈ 0.695, so a start of (540, 960) becomes (375.0, 667.0).
        float ratioXPosition = designSize[0] / (float) screenSize[0];
        float ratioYPosition = designSize[1] / (float) screenSize[1];

        // This is plain text replacement after serialization, so each number lands where its
        // placeholder string was written.
        buf = buf.replace("start.position.x", "" + startPosition[0] * ratioXPosition);
        buf = buf.replace("start.position.y", "" + startPosition[1] * ratioYPosition);
        buf = buf.replace("end.position.x", "" + endPosition[0] * ratioXPosition);
        buf = buf.replace("end.position.y", "" + endPosition[1] * ratioYPosition);

        // Listener mode 0 plays only when both the composition and the view are non-null.
        LottieCompositionFactory
                .fromJsonString(buf, null)
                .addListener(new LottieResultListener(lottieView, 0));

    }


    public static void playTokensAnimation(Context context, final int hamsterAmount, final int[] startPosition, final int[] endPosition,
                                           LottieAnimationView lottieView) {
        // Same path building as for coins but with token assets; listener mode 2 falls into
        // LottieResultListener's default branch.
        String json = buildTokensJson(hamsterAmount, context, startPosition, endPosition);
        LottieCompositionFactory
                .fromJsonString(json, null)
                .addListener(new LottieResultListener(lottieView, 2));
    }


    /**
     * Returns the token animation JSON with its path running from startPosition to endPosition,
     * both in device window pixels. It shares the tiers, placeholder rewrite and scaling of
     * playMoneyAnimation but selects layers by name instead of by type.
     */
    public static String buildTokensJson(int hamsterAmount, Context context, int[] startPosition, int[] endPosition) {
        String buf = null;

        HamstersAnimationType animationType;

        if (hamsterAmount < 2) {
            animationType = HamstersAnimationType.HAMSTERS_1X;
        } else if (hamsterAmount < 6) {
            animationType = HamstersAnimationType.HAMSTERS_3X;
        } else if (hamsterAmount < 16) {
            animationType = HamstersAnimationType.HAMSTERS_10X;
        } else {
            animationType = HamstersAnimationType.HAMSTERS_25X;
        }

        switch (animationType) {
            case HAMSTERS_1X:
                buf = readAssetText(context.getAssets(), context.getString((R.string.anim_tokens_1x)));
                break;
            case HAMSTERS_3X:
                buf = readAssetText(context.getAssets(), context.getString((R.string.anim_tokens_3x)));
                break;
            case HAMSTERS_10X:
                buf = readAssetText(context.getAssets(), context.getString((R.string.anim_tokens_10x)));
                break;
            case HAMSTERS_25X:
                buf = readAssetText(context.getAssets(), context.getString((R.string.anim_tokens_25x)));
                break;
        }

        try {
            JSONObject json = new JSONObject(buf);
            JSONArray layers = json.getJSONArray("layers");
            for (int i = 0; i < layers.length(); i++) {
                JSONObject layer = layers.getJSONObject(i);
                // Only layers named "hvezdicka" get the path; the has check skips unnamed layers
                // before getString could throw JSONException.
                if (layer.has("nm") && TextUtils.equals(layers.getJSONObject(i).getString("nm"), "hvezdicka")) {
                    JSONArray value = layers.getJSONObject(i).getJSONObject("ks").getJSONObject("p").getJSONArray("k").getJSONObject(0).getJSONArray("s");
                    value.put(0, "start.position.x");
                    value.put(1, "start.position.y");
                    value.put(2, 0);
                    value = layers.getJSONObject(i).getJSONObject("ks").getJSONObject("p").getJSONArray("k").getJSONObject(1).getJSONArray("s");
                    value.put(0, "end.position.x");
                    value.put(1, "end.position.y");
                    value.put(2, 0);
                }
            }
            buf = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        float ratioXPosition = designSize[0] / (float)screenSize[0];
        float ratioYPosition = designSize[1] / (float)screenSize[1];

        buf = buf.replace("start.position.x", "" + startPosition[0] * ratioXPosition);
        buf = buf.replace("start.position.y", "" + startPosition[1] * ratioYPosition);
        buf = buf.replace("end.position.x", "" + endPosition[0] * ratioXPosition);
        buf = buf.replace("end.position.y", "" + endPosition[1] * ratioYPosition);

        return buf;
    }


    /**
     * Returns the asset's text with its line breaks dropped, because readLine strips them and none
     * are added back. Returns null if the asset cannot be opened or read.
     */
    public static String readAssetText(AssetManager assets, String assetName) {
        String lineIn;
        BufferedReader reader = null;
        try {
            final StringBuilder sb = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(assets.open(assetName)));
            while ((lineIn = reader.readLine()) != null) {
                sb.append(lineIn);
            }
            return sb.toString();
        } catch (IOException e) {
            Timber.Forest.e("Unable to read file from Assets", new Object[0]);
            return null;
        } finally {
            // closeQuietly ignores a null reader and swallows close errors, so it also runs when
            // open failed.
            IOUtils.closeQuietly(reader);
        }
    }

    public static void playStarsAnimation(final int[] endPosition, ImageView source,
                                           LottieAnimationView lottieView, Context context, int hamsterAmount) {

        int[] starsPosition = new int[2];
        // The window coordinates of the source image become the end point of the flight.
        source.getLocationInWindow(starsPosition);

        // Raises the end point by 55% of the vertical offset, truncated to int by the compound
        // assignment; with an offset of 100, a y of 500 becomes 445.
        starsPosition[1] -= Utility.INSTANCE.getVerticalOffset() * 0.55;


        // Here endPosition is passed as the start, so the stars fly from it toward the source
        // image.
        final String json = buildTokensJson(hamsterAmount, context, endPosition, starsPosition);
        // Listener mode 1 checks only the view, not the composition.
        LottieCompositionFactory
                .fromJsonString(json, null)
                .addListener(new LottieResultListener(lottieView, 1));

    }


    public enum AnimationType {
        STARS_3X, STARS_10x, STARS_25x
    }

    /**
     * Amount tiers chosen by the thresholds in the play methods; each tier maps to one asset per
     * animation kind.
     */
    public enum HamstersAnimationType {
        HAMSTERS_1X,
        HAMSTERS_3X,
        HAMSTERS_10X,
        HAMSTERS_25X,
    }
}
