/*
 * Gathers thin static wrappers over newer Android framework calls. These cover typed Intent extra
 * lookups for credential-service results, line-break and boring-text layout construction, editor
 * bounds builders, and back-callback registration. Each method only forwards its arguments, so
 * callers decide when the running platform supports the API.
 */
package compat;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.c;

/**
 * Static wrappers around framework APIs.
 */
public final class CompatHelpers {

    /**
     * Uses the typed getParcelableExtra overload from API 33. It returns null when the extra is
     * missing or is not of responseClass; the three sibling lookups behave the same way with their
     * own keys.
     */
    public static Object getCredentialResponse(Intent intent, Class responseClass) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", responseClass);
    }

    public static Object getBeginGetCredentialResponse(Intent intent, Class responseClass) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", responseClass);
    }

    public static Object getCreateCredentialException(Intent intent, Class exceptionClass) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", exceptionClass);
    }

    /**
     * LineBreakConfig and its builder exist from API 33. The built config is applied to a
     * StaticLayout builder through applyLineBreakConfig.
     */
    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void applyLineBreakConfig(android.text.StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    /**
     * Returns null when the text cannot be laid out as a single boring line. Passing null
     * out-metrics makes the framework allocate a fresh Metrics, and true turns on fallback line
     * spacing.
     */
    public static android.text.BoringLayout.Metrics createBoringMetrics(
            CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        return android.text.BoringLayout.isBoring(text, paint, textDir, true,
                /* outMetrics= */ null);
    }

    /**
     * fallbackSpacing comes before ellipsize in this method's parameters but is passed as the
     * constructor's last argument. Callers must follow this method's order, not the constructor's.
     */
    public static android.text.BoringLayout createBoringLayout(
            CharSequence text,
            TextPaint paint,
            int wrapWidth,
            android.text.Layout.Alignment align,
            float spacingMult,
            float spacingAdd,
            android.text.BoringLayout.Metrics metrics,
            boolean includePad,
            boolean fallbackSpacing,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth) {
        return new android.text.BoringLayout(text, paint, wrapWidth, align, spacingMult,
                spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth,
                /* useFallbackLineSpacing= */ fallbackSpacing);
    }

    /**
     * EditorBoundsInfo and its builder exist from API 34.
     */
    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new android.view.inputmethod.EditorBoundsInfo.Builder();
    }

    /**
     * This is a plain cast, so an object that does not implement OnBackInvokedCallback throws
     * ClassCastException here.
     */
    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static void registerBackCallback(
            android.window.OnBackInvokedDispatcher dispatcher, c callback) {
        // PRIORITY_OVERLAY callbacks are dispatched ahead of default-priority ones, so this
        // callback receives back events first until it is unregistered.
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static Object getCreateCredentialResponse(Intent intent, Class responseClass) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", responseClass);
    }
}
