/*
 * Defers one of many unrelated callbacks behind a single Runnable: the constructor stores a
 * receiver object and an integer opcode, and run() switches on the opcode, casts the receiver to
 * the type that branch expects and does that branch's work. Opcodes 0 to 25 forward the receiver
 * to one method each. Opcode 26 expires a creative-loading timeout, 27 runs one visibility-polling
 * pass that measures how much of a view is exposed and reposts itself, 28 fires a click tracking
 * event, and any other value clears an MRAID resize image. Nothing checks the receiver against the
 * opcode when the object is built, so a mismatch only shows up as a ClassCastException when run()
 * executes.
 */
package com.google.android.material.navigation;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.fyber.fairbid.ads.FairBidListener;
import com.fyber.fairbid.sdk.mediation.FairBidListenerHandler;
import com.galvibex.android.app.view.onboarding.FingerAnimationView;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.firebase.inappmessaging.internal.ForegroundNotifier;
import com.google.firebase.installations.FirebaseInstallations;
import com.inmobi.ads.InMobiBanner;
import com.ironsource.adapters.inmobi.banner.InMobiBannerAdapter;
import com.ironsource.adapters.moloco.banner.MolocoBannerAdapter;
import com.ironsource.adapters.ogury.banner.OguryBannerAdapter;
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter;
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter;
import com.ironsource.adapters.vungle.rewardedvideo.VungleRewardedVideoAdapter;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.moloco.sdk.acm.eventprocessing.m;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider;
import io.bidmachine.util.network.NetworkRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.prebid.mobile.LogUtil;
import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.rendering.loading.CreativeFactory;
import org.prebid.mobile.rendering.models.AbstractCreative;
import org.prebid.mobile.rendering.models.CreativeVisibilityTracker;
import org.prebid.mobile.rendering.models.HTMLCreative;
import org.prebid.mobile.rendering.models.TrackingEvent;
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerOption;
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerResult;
import org.prebid.mobile.rendering.models.ntv.NativeEventTracker;
import org.prebid.mobile.rendering.mraid.methods.MraidResize;
import org.prebid.mobile.rendering.utils.exposure.ViewExposure;
import org.prebid.mobile.rendering.utils.exposure.ViewExposureChecker;
import org.prebid.mobile.rendering.utils.helpers.Dips;
import org.prebid.mobile.rendering.utils.helpers.VisibilityChecker;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 28 each have their own case, and any other value, negative
     * ones included, falls to the MRAID resize branch.
     */
    public final int opcode;
    /**
     * Object handed to the selected branch; its runtime type must match the cast that branch
     * performs.
     */
    public final Object receiver;

    /**
     * Arguments arrive receiver first and opcode second, and they are stored without any check
     * that the two belong together.
     */
    public DispatchRunnable(Object obj, int i) {
        this.opcode = i;
        this.receiver = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns right after its work, so no case falls through into the next.
        switch (this.opcode) {
            // Opcode 0 is the only forwarding case that calls an instance method on the receiver;
            // cases 1 to 25 pass the receiver to a static method instead.
            case 0:
                ((MaterialBackOrchestrator) this.receiver).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 1:
                ForegroundNotifier.a((ForegroundNotifier) this.receiver);
                return;
            case 2:
                FirebaseInstallations.d((FirebaseInstallations) this.receiver);
                return;
            // The receiver is cast to InMobiBanner here, not to the adapter class whose static
            // method receives it; cases 6, 15, 17, 22, 23 and 24 likewise pass a type other than
            // the called class.
            case 3:
                InMobiBannerAdapter.a((InMobiBanner) this.receiver);
                return;
            case 4:
                MolocoBannerAdapter.a((MolocoBannerAdapter) this.receiver);
                return;
            case 5:
                m.b((m) this.receiver);
                return;
            case 6:
                UnityAdsImplementation.b((IUnityAdsTokenListener) this.receiver);
                return;
            case 7:
                BiddingBaseManager.c((BiddingBaseManager) this.receiver);
                return;
            case 8:
                ShowOperationState.a((ShowOperationState) this.receiver);
                return;
            case 9:
                BannerView.a((BannerView) this.receiver);
                return;
            case 10:
                ScarBannerContainer.a((ScarBannerContainer) this.receiver);
                return;
            case 11:
                VungleInitializer.b((VungleInitializer) this.receiver);
                return;
            case 12:
                BaseAdLoader.a((BaseAdLoader) this.receiver);
                return;
            case 13:
                OMInjector.a((OMInjector) this.receiver);
                return;
            case 14:
                UnclosedAdDetector.c((UnclosedAdDetector) this.receiver);
                return;
            case 15:
                FairBidListenerHandler.a((FairBidListener) this.receiver);
                return;
            case 16:
                OguryBannerAdapter.a((OguryBannerAdapter) this.receiver);
                return;
            case 17:
                VungleBannerAdapter.b((VungleBannerView) this.receiver);
                return;
            case 18:
                DefaultAnalyticsCollector.y((DefaultAnalyticsCollector) this.receiver);
                return;
            case 19:
                CompositingVideoSinkProvider.b((CompositingVideoSinkProvider) this.receiver);
                return;
            case 20:
                io.bidmachine.rendering.internal.animation.a_2.b((io.bidmachine.rendering.internal.animation.a_2) this.receiver);
                return;
            case 21:
                NetworkRequest.a((NetworkRequest) this.receiver);
                return;
            case 22:
                VungleInterstitialAdapter.a((InterstitialAd) this.receiver);
                return;
            case 23:
                VungleRewardedVideoAdapter.a((RewardedAd) this.receiver);
                return;
            case 24:
                FingerAnimationView.a((ObjectAnimator) this.receiver);
                return;
            case 25:
                LevelPlayNativeAd.c((LevelPlayNativeAd) this.receiver);
                return;
            // Acts as a timeout: unless the factory's TimeoutState is already FINISHED, it is set
            // to EXPIRED and an AdException is passed to d.onFailure, so a timeout that fires
            // after loading has finished has no effect.
            case 26:
                CreativeFactory creativeFactory = (CreativeFactory) this.receiver;
                if (creativeFactory.g != CreativeFactory.TimeoutState.FINISHED) {
                    creativeFactory.g = CreativeFactory.TimeoutState.EXPIRED;
                    AdException adException = new AdException("SDK internal error", "Creative factory Timeout");
                    creativeFactory.d.onFailure(adException);
                    return;
                }
                return;
            // One polling pass of a CreativeVisibilityTracker; the view is held weakly in c, and
            // once it has been collected b() is called and no further pass is posted.
            case 27:
                CreativeVisibilityTracker creativeVisibilityTracker = (CreativeVisibilityTracker) this.receiver;
                View view = creativeVisibilityTracker.c.get();
                if (view == null) {
                    creativeVisibilityTracker.b();
                    return;
                }
                ArrayList arrayList = creativeVisibilityTracker.d;
                // true when every checker has already reported its event
                boolean z = true;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    if (!((VisibilityChecker) it.next()).a.d) {
                        z = false;
                        break;
                    }
                }
                // With h false and every option already reported the pass stops here; an empty
                // checker list counts as all reported, because the check above never sets z to
                // false.
                boolean z3 = creativeVisibilityTracker.h;
                if (z && !z3) {
                    return;
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    VisibilityChecker visibilityChecker = (VisibilityChecker) it2.next();
                    // i is cleared for each checker and set again only when the next pass is
                    // posted, and the final check skips posting while i is still true.
                    creativeVisibilityTracker.i = false;
                    ViewExposureChecker viewExposureChecker = visibilityChecker.b;
                    // The exposure checker is re-pointed at the current view, its box b is reset
                    // to the view's drawing rect and its obstruction list c is emptied before each
                    // measurement.
                    viewExposureChecker.a = new WeakReference(view);
                    ViewExposure viewExposure = new ViewExposure();
                    view.getDrawingRect(viewExposureChecker.b);
                    ArrayList arrayList2 = viewExposureChecker.c;
                    arrayList2.clear();
                    // Only a shown, window-focused, non-transparent view is measured; otherwise
                    // the no-argument ViewExposure is reported unchanged.
                    if (view.isShown() && view.hasWindowFocus() && view.getAlpha() != 0.0f) {
                        boolean collapseBox = false;
                        // d(...) is started at the view's parent, and its result together with
                        // collapseBox decides whether exposure figures are written; the
                        // obstruction list read below is the checker's c list, cleared just before
                        // this call.
                        boolean d = viewExposureChecker.d((ViewGroup) view.getParent(), view);
                        Rect rect = viewExposureChecker.b;
                        Rect rect2 = new Rect(rect);
                        // getDrawingRect gives the view's own width and height, so an empty box
                        // means a zero-sized view, and skipping it also keeps the area division
                        // further down from dividing by zero.
                        if (!rect2.isEmpty()) {
                            // subtract every obstruction from the visible area, then shrink the box to what remains
                            ArrayList arrayList3 = new ArrayList();
                            ArrayList arrayList4 = new ArrayList();
                            // The fragment list starts with the box object itself; each
                            // obstruction then goes through c(...) in mode 0 over the current
                            // fragments into the other list, and the two lists swap so that output
                            // becomes the next input.
                            arrayList3.add(viewExposureChecker.b);
                            Iterator it3 = arrayList2.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    // After the last obstruction the surviving fragments are
                                    // unioned into one bounding rect; rect3 is the first fragment
                                    // object itself, so union grows that object in place.
                                    Rect rect3 = new Rect();
                                    for (int i = 0; i < arrayList3.size(); i++) {
                                        Rect rect4 = (Rect) arrayList3.get(i);
                                        if (i == 0) {
                                            rect3 = rect4;
                                        } else {
                                            rect3.union(rect4);
                                        }
                                    }
                                    // When the bounding rect differs from the original box it
                                    // becomes the new box, and the obstructions are clipped to it
                                    // in one in-place pass: partial overlaps are replaced by their
                                    // intersection, contained ones are kept, misses are dropped,
                                    // and i2 counts the drops so each kept entry moves back by i2.
                                    // Example: three obstructions where only the second misses
                                    // give i2 = 1, the third moves to index 1 and index 2 is cut
                                    // off.
                                    if (!rect2.equals(rect3)) {
                                        viewExposureChecker.b = rect3;
                                        int size = arrayList2.size();
                                        int i2 = 0;
                                        for (int i3 = 0; i3 < size; i3++) {
                                            Rect rect5 = (Rect) arrayList2.get(i3);
                                            Rect rect6 = new Rect(rect3);
                                            if (rect6.intersect(rect5)) {
                                                if (rect3.contains(rect5)) {
                                                    if (i2 > 0) {
                                                        arrayList2.set(i3 - i2, rect5);
                                                    }
                                                } else {
                                                    arrayList2.set(i3 - i2, rect6);
                                                }
                                            } else {
                                                i2++;
                                            }
                                        }
                                        if (i2 > 0) {
                                            arrayList2.subList(size - i2, size).clear();
                                        }
                                    }
                                    // collapseBox becomes true only when some fragment survived
                                    // every obstruction.
                                    collapseBox = true;
                                    break;
                                }
                                ViewExposureChecker.c((Rect) it3.next(), arrayList3, arrayList4, 0);
                                arrayList3.clear();
                                // No fragment left means the view is fully covered: the box
                                // becomes an empty Rect and collapseBox stays false, so the
                                // exposure fields are never filled in.
                                if (arrayList4.isEmpty()) {
                                    viewExposureChecker.b = new Rect();
                                    break;
                                }
                                ArrayList arrayList5 = arrayList4;
                                arrayList4 = arrayList3;
                                arrayList3 = arrayList5;
                            }
                        }
                        LogUtil.f("ViewExposureChecker", "exposure: visitParent " + d + " collapseBox " + collapseBox);
                        if (d && collapseBox) {
                            // The obstructions are rebuilt one chosen rect at a time: each round
                            // sorts what remains with the comparator, keeps the first rect and
                            // runs c(...) in mode 1 to produce the remainder for the next round,
                            // until nothing is left; the copy-then-clear step only supplies a
                            // fresh empty output list.
                            if (arrayList2.isEmpty()) {
                                arrayList2 = new ArrayList();
                            } else {
                                ArrayList arrayList6 = new ArrayList(arrayList2);
                                ArrayList arrayList7 = new ArrayList();
                                ArrayList arrayList8 = new ArrayList();
                                androidx.compose.foundation.lazy.layout.a_2 rectComparator = new androidx.compose.foundation.lazy.layout.a_2(16);
                                while (arrayList6.size() > 0) {
                                    Collections.sort(arrayList6, rectComparator);
                                    Rect rect7 = (Rect) arrayList6.get(0);
                                    arrayList8.add(rect7);
                                    ViewExposureChecker.c(rect7, arrayList6, arrayList7, 1);
                                    ArrayList arrayList9 = new ArrayList(arrayList6);
                                    arrayList9.clear();
                                    arrayList6 = arrayList7;
                                    arrayList7 = arrayList9;
                                }
                                arrayList2 = arrayList8;
                            }
                            // Despite its name, width holds the view's area in pixels; the exposed
                            // fraction is box area minus summed obstruction area over view area,
                            // so a 100x50 view with an unclipped box and 1000 px² of obstructions
                            // gives (5000 - 1000) / 5000 = 0.8.
                            int width = view.getWidth() * view.getHeight();
                            Rect rect8 = viewExposureChecker.b;
                            float width2 = rect8.width() * rect8.height();
                            Iterator it4 = arrayList2.iterator();
                            float f = 0.0f;
                            while (it4.hasNext()) {
                                Rect rect9 = (Rect) it4.next();
                                f += rect9.width() * rect9.height();
                            }
                            ArrayList arrayList10 = arrayList2;
                            Rect rect10 = viewExposureChecker.b;
                            viewExposure = new ViewExposure(0);
                            viewExposure.a = (width2 - f) / width;
                            viewExposure.b = rect10;
                            viewExposure.c = arrayList10;
                        }
                    }
                    LogUtil.f("VisibilityChecker", viewExposure.toString());
                    NativeEventTracker.EventType type = NativeEventTracker.EventType.IMPRESSION;
                    VisibilityTrackerOption visibilityTrackerOption2 = visibilityChecker.a;
                    boolean z4;
                    // Event types other than IMPRESSION and OMID compare the exposed percentage
                    // with option c; with exposure 0.8 and c = 50, 80 >= 50 passes.
                    if (!visibilityTrackerOption2.a.equals(type) && !visibilityTrackerOption2.a.equals(NativeEventTracker.EventType.OMID)) {
                        z4 = viewExposure.a * 100.0f >= ((float) visibilityTrackerOption2.c);
                    } else {
                        // impression and OMID events need a minimum visible area in dips
                        Rect visibleRect = visibilityChecker.c;
                        // Beyond being shown and focused, the view needs a non-empty global
                        // visible rect, both a parent and a grandparent and a positive size; then
                        // the product of the Dips.b results for visible width and height must
                        // reach c.
                        if (!view.isShown() || !view.hasWindowFocus() || !view.getGlobalVisibleRect(visibleRect)) {
                            z4 = false;
                        } else {
                            ViewParent parent = view.getParent();
                            if (parent == null || parent.getParent() == null || view.getWidth() <= 0
                                    || view.getHeight() <= 0) {
                                z4 = false;
                            } else {
                                int visibleWidthDp = Dips.b(visibleRect.width(), view.getContext());
                                z4 = (long) (Dips.b(visibleRect.height(), view.getContext()) * visibleWidthDp) >= visibilityTrackerOption2.c;
                            }
                        }
                    }
                    // Option e holds the uptime of the first passing poll; Long.MIN_VALUE means no
                    // start has been recorded yet, and the first poll that passes records one.
                    boolean z5 = visibilityTrackerOption2.e != Long.MIN_VALUE;
                    if (z4 && !z5) {
                        visibilityTrackerOption2.e = SystemClock.uptimeMillis();
                        z5 = true;
                    }
                    boolean z6 = (z4 && visibilityTrackerOption2.e != Long.MIN_VALUE) ? z5 : false;
                    // The event is due only after the view has passed for at least option b
                    // milliseconds since that start: with b = 1000, e = 5000 and an uptime of
                    // 6200, 1200 >= 1000 holds.
                    boolean z7 = (z6 && SystemClock.uptimeMillis() - visibilityTrackerOption2.e >= ((long) visibilityTrackerOption2.b)) ? z6 : false;
                    // Option d latches the report, so the fired flag is true on the first
                    // qualifying pass only and false on every later one.
                    if (z7) {
                        boolean z8 = !visibilityTrackerOption2.d;
                        visibilityTrackerOption2.d = true;
                        z7 = z8;
                    }
                    // Every checker produces a result on every pass, whether it passed or not, and
                    // the result goes to the listener in g only when one is set.
                    VisibilityTrackerResult visibilityTrackerResult = new VisibilityTrackerResult(visibilityTrackerOption2.a, viewExposure, z4, z7);
                    CreativeVisibilityTracker.VisibilityTrackerListener visibilityTrackerListener = creativeVisibilityTracker.g;
                    if (visibilityTrackerListener != null) {
                        visibilityTrackerListener.onVisibilityChanged(visibilityTrackerResult);
                    }
                }
                // The completion check repeats because this pass may have latched the last
                // options; if polling is still needed and no post is pending, e is posted on f
                // after 200 ms, so passes run about five times a second.
                z = true;
                Iterator it5 = arrayList.iterator();
                while (it5.hasNext()) {
                    if (!((VisibilityChecker) it5.next()).a.d) {
                        z = false;
                        break;
                    }
                }
                if (z && !z3 || creativeVisibilityTracker.i) {
                    return;
                }
                creativeVisibilityTracker.i = true;
                creativeVisibilityTracker.f.postDelayed(creativeVisibilityTracker.e, 200L);
                return;
            case 28:
                // Fires the CLICK tracking event through the creative's b.a; the receiver must be
                // an HTMLCreative even though only AbstractCreative members are used.
                AbstractCreative creative = (HTMLCreative) this.receiver;
                creative.b.a(TrackingEvent.Events.CLICK);
                return;
            default:
                // Any opcode outside 0 to 28 lands here: if the resize's f view is an ImageView
                // its image becomes the transparent color resource, and any other view is left
                // alone.
                View view2 = ((MraidResize) this.receiver).f;
                if (view2 instanceof ImageView) {
                    ((ImageView) view2).setImageResource(android.R.color.transparent);
                    return;
                }
                return;
        }
    }
}
