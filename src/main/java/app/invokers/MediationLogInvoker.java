/*
 * Returns a fixed text or value chosen by an index given at construction, and holds no other
 * state. Some branches return a literal string directly, while others delegate to a static
 * no-argument method. The result type therefore depends on the index, and it reaches callers as
 * Object. Nothing is computed until invoke() runs, and each call evaluates its branch again.
 */
package app.invokers;

import com.fyber.fairbid.internal.f;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that produces a log message or value, selected by index.
 */
public final class MediationLogInvoker implements Function0 {

    /**
     * Values 0 to 28 each have their own branch. 29 and every other value, negative included, end
     * in the default.
     */
    public final int index;

    public MediationLogInvoker(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: return f.c();
            case 1: return com.drabenex.caldedex.core.domain.initialization.settings.d.b();
            case 2: return com.drabenex.caldedex.core.domain.initialization.settings.d.c();
            case 3: return coil.ImageLoader.Builder.a();
            case 4: return com.drabenex.caldedex.core.api.Banner.e();
            case 5: return com.drabenex.caldedex.core.api.Banner.g();
            case 6: return com.drabenex.caldedex.core.api.Banner.c();
            case 7: return com.drabenex.caldedex.core.api.Banner.h();
            case 8: return com.drabenex.caldedex.core.api.Banner.a();
            case 9: return com.drabenex.caldedex.core.api.Banner.i();
            case 10: return com.drabenex.caldedex.core.api.Banner.f();
            case 11: return com.drabenex.caldedex.core.utils.logging.AppLifecycleLogger$lifecycleObserver$1.a();
            case 12: return com.drabenex.caldedex.core.utils.logging.AppLifecycleLogger$lifecycleObserver$1.b();
            // Literal branches like this one return the same String on every call and touch no
            // other class.
            case 13: return "Not null consent string handled by network";
            case 14: return com.drabenex.caldedex.mediation.fyber.FyberBannerAdapter.FyberLoadListener.c();
            // Reading the static set forces the adapter class to initialize before the literal is
            // returned. Cases 16 and 26 do the same with their own static fields.
            case 15: { HashSet<String> set = com.drabenex.caldedex.mediation.ironsource.IronSourceBannerAdapter.k; return "onLoad"; }
            case 16: { HashSet<String> set = com.drabenex.caldedex.mediation.ironsource.IronSourceBannerAdapter.k; return "onDestroy"; }
            case 17: return com.drabenex.caldedex.mediation.ironsource.IronSourceBannerAdapter$listener$1.d();
            case 18: return com.drabenex.caldedex.mediation.ironsource.IronSourceBannerAdapter$listener$1.a();
            case 19: return com.drabenex.caldedex.mediation.ironsource.IronSourceBannerAdapter$listener$1.c();
            case 20: return "Banner bidding adapter load() called";
            case 21: return "Interstitial bidding adapter onShowed() called";
            case 22: return "Interstitial bidding adapter load() called";
            case 23: return "Rewarded bidding adapter load() called";
            case 24: return "Rewarded bidding adapter onShowed() called";
            case 25: return com.drabenex.caldedex.mediation.ironsource.init.IronSourceInitializer$initialize$2$1$1$1.b();
            case 26: { com.drabenex.caldedex.mediation.levelplay.LevelPlayImpressionDataHandler handler = com.drabenex.caldedex.mediation.levelplay.LevelPlayImpressionDataHandler.a; return "LevelPlayImpressionDataHandler - Impression will be handled by ad type"; }
            case 27: return com.drabenex.caldedex.mediation.levelplay.LevelPlayInitializer$initializeSdk$2.b();
            case 28: return "~Banner load";
            // Reached for index 29 and any value outside 0 to 28.
            default: return "Resume banner autorefresh";
        }
    }
}
