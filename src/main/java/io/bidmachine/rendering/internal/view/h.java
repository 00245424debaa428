/*
 * Packs a deferred call into a Runnable. The constructor stores an action number, a target and an
 * argument, and run casts the two objects to the types that action expects before calling the
 * matching method. Most branches forward to a method on a class from one of the bundled ad or
 * rendering libraries. A few do inline work, such as polling until JS libraries report ready,
 * resuming a coroutine continuation or sampling video playback position. The caller must pair each
 * action with objects of the right types, since a mismatch surfaces as ClassCastException only
 * when run executes.
 */
package io.bidmachine.rendering.internal.view;

import android.app.Activity;
import android.content.Context;
import android.view.WindowInsets;
import android.webkit.WebView;

import com.fyber.fairbid.ads.banner.BannerError;
import com.fyber.fairbid.ads.banner.BannerView;
import com.fyber.fairbid.sdk.mediation.adapter.hyprmx.HyprmxAdapter;
import com.fyber.fairbid.sdk.mediation.adapter.ironsource.IronSourceAdapter;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.B1;
import com.inmobi.media.C1;
import com.inmobi.media.C7;
import com.inmobi.media.G6;
import com.inmobi.media.I0;
import com.inmobi.media.Ic;
import com.inmobi.media.Mc;
import com.inmobi.media.N3;
import com.inmobi.media.P7;
import com.inmobi.media.Q0;
import com.inmobi.media.md;
import com.inmobi.media.rc;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.microsoft.clarity.i.r_2;
import com.microsoft.clarity.k.L;
import com.microsoft.clarity.k.n;

import io.bidmachine.rendering.model.BrokenCreativeEvent;

import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

import org.apache.commons.io.input.ReadAheadInputStream;
import org.prebid.mobile.LogUtil;
import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.sdk.JSLibraryManager;
import org.prebid.mobile.rendering.video.AdViewProgressUpdateTask;
import org.prebid.mobile.rendering.video.VideoCreativeView;
import org.prebid.mobile.rendering.video.VideoPlayerView;
import org.prebid.mobile.rendering.views.webview.WebViewBase;

// Runnable that performs one of several deferred calls, chosen by a.
public final class h implements Runnable {
    /**
     * Selects the branch in run; values above 28 and negatives take the default branch.
     */
    public final int a;
    /**
     * First object of the pair, cast per action; for some actions it is a String, LinkedHashMap,
     * WindowInsets or Integer rather than the receiver of the call.
     */
    public final Object b;
    /**
     * Second object of the pair, also cast per action; depending on a it may be a byte array, a
     * latch, a callback or a context.
     */
    public final Object c;

    public h(int action, Object target, Object argument) {
        this.a = action;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        int action = this.a;
        Object argument = this.c;
        Object target = this.b;
        switch (action) {
            case 0:
                f.d((f) target, (BrokenCreativeEvent) argument);
                return;
            case 1:
                // resumeUndispatched resumes the continuation with Unit without going back through
                // the handler dispatcher, so the resumed code runs on this thread inside run.
                int handlerValue = HandlerContext.e;
                ((CancellableContinuationImpl) target).resumeUndispatched((HandlerContext) argument, Unit.INSTANCE);
                return;
            case 2:
                HyprmxAdapter.a((com.fyber.fairbid.b) target, (HyprmxAdapter) argument);
                return;
            case 3:
                LevelPlayNativeAd.e((LevelPlayNativeAd) target, (IronSourceError) argument);
                return;
            case 4:
                IronSourceAdapter.a((IronSourceAdapter) target, (com.fyber.fairbid.b) argument);
                return;
            case 5:
                ReadAheadInputStream.a((ReadAheadInputStream) target, (byte[]) argument);
                return;
            case 6:
                // Here target is the message text and argument is the receiver: the FAILED status
                // gets target as its description before argument's a is called with it.
                InitializationStatus initializationStatus = InitializationStatus.FAILED;
                initializationStatus.setDescription((String) target);
                ((com.drabenex.caldedex.mediation.prebid_mobile.a_2) argument).a(initializationStatus);
                return;
            case 7:
                // Wait until the JS libraries are ready, then release the latch
                while (!((JSLibraryManager) target).d()) {
                    // Each check of d() is separated by a 15 ms sleep, so readiness is noticed up
                    // to about 15 ms late rather than by a busy spin.
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that catching cleared and returns without
                        // counting down, so threads waiting on the latch are not released by this
                        // runnable.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                ((CountDownLatch) argument).countDown();
                return;
            case 8:
                // Samples the playback position from the creative's player and stores it in the
                // task's a field; a null player makes the branch do nothing.
                VideoCreativeView videoCreativeView = (VideoCreativeView) argument;
                int taskValue = AdViewProgressUpdateTask.k;
                AdViewProgressUpdateTask adViewProgressUpdateTask = (AdViewProgressUpdateTask) target;
                try {
                    VideoPlayerView videoPlayerView = videoCreativeView.getVideoPlayerView();
                    if (videoPlayerView == null) {
                        return;
                    }
                    long currentPosition = videoPlayerView.getCurrentPosition();
                    // h is the VAST limit in ms, and -1 skips the check below; for example, with h
                    // = 15000 and a position of 15020 the message is logged and the player's a()
                    // is called.
                    long vastDuration = adViewProgressUpdateTask.h;
                    long videoDuration = adViewProgressUpdateTask.c;
                    // Stop playback once the VAST duration has been reached
                    if (vastDuration != -1 && currentPosition >= vastDuration) {
                        LogUtil.a(VideoCreativeView.class.getName(), "VAST duration reached, video interrupted. VAST duration:" + adViewProgressUpdateTask.h + " ms, Video duration: " + videoDuration + " ms");
                        videoPlayerView.a();
                    }
                    // The position is stored unless it reads 0 after a positive value was already
                    // stored, in which case a is set to c. Example: a = 8000, position 0 and c =
                    // 30000 give a = 30000, while a = 0 and position 0 leave a = 0.
                    if (currentPosition != 0 || adViewProgressUpdateTask.a <= 0) {
                        adViewProgressUpdateTask.a = currentPosition;
                        return;
                    }
                    adViewProgressUpdateTask.a = videoDuration;
                    return;
                } catch (Exception exception) {
                    // Any exception from the player, the log or the stop call is passed with a
                    // message prefix and the tag to a_2.l, and a keeps its previous value because
                    // every assignment comes last.
                    kotlin.reflect.jvm.internal.impl.types.a_2.l(exception, new StringBuilder("Getting currentPosition from VideoCreativeView  failed: "), "AdViewProgressUpdateTask");
                    return;
                }
            // The argument string is opened as an external link through the web view's f field.
            case 9:
                ((WebViewBase) target).f.openMraidExternalLink((String) argument);
                return;
            // Cases 10 and 11 call r_2.a overloads that differ only in the argument's cast type,
            // Activity or Function1.
            case 10:
                r_2.a((r_2) target, (Activity) argument);
                return;
            case 11:
                r_2.a((r_2) target, (Function1) argument);
                return;
            case 12:
                L.b((WebView) target, (L) argument);
                return;
            case 13:
                n.a((n) target, (Activity) argument);
                return;
            case 14:
                BannerView.a((BannerView) target, (BannerError) argument);
                return;
            case 15:
                InMobiBanner.a((InMobiBanner) target, (Function0) argument);
                return;
            case 16:
                C1.a((C1) target, (InMobiAudio) argument);
                return;
            case 17:
                C7.a((C7) target, (md) argument);
                return;
            case 18:
                G6.a((G6) target, (Context) argument);
                return;
            case 19:
                I0.a((P7) target, (Q0) argument);
                return;
            case 20:
                Ic.a((Ic) target, argument);
                return;
            // Cases 21 to 25 all call Mc.a, and the cast on argument picks the overload, so the
            // action number and the argument type must agree.
            case 21:
                Mc.a((Mc) target, (String) argument);
                return;
            case 22:
                Mc.a((Mc) target, (B1) argument);
                return;
            case 23:
                Mc.a((Mc) target, (byte[]) argument);
                return;
            case 24:
                Mc.a((Mc) target, (AdMetaInfo) argument);
                return;
            case 25:
                Mc.a((Mc) target, (rc) argument);
                return;
            // Cases 26 to 28 pass a context second and use target as the data object: a map,
            // window insets or a boxed Integer.
            case 26:
                N3.a((LinkedHashMap) target, (Context) argument);
                return;
            case 27:
                N3.b((WindowInsets) target, (Context) argument);
                return;
            case 28:
                N3.a((Integer) target, (Context) argument);
                return;
            // Every unlisted action value lands here and treats target as Q0 and argument as rc.
            default:
                Q0.a((Q0) target, (rc) argument);
                return;
        }
    }
}
