/*
 * Runs one of many fixed task bodies on a single stored object, so one Runnable type can stand in
 * for many small jobs. The constructor stores the object and a case number; run then switches on
 * that number, casts the object to the type that case expects and hands it to that case's routine.
 * Case 25 wraps its object in a CallbackDispatcher, linking this dispatcher to the callback one.
 * Nothing checks that the number and the object belong together until run, where a mismatch
 * surfaces as a ClassCastException.
 */
package app.tasks;

import android.view.View;
import android.widget.EditText;

import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.room.InvalidationTracker;
import androidx.webkit.WebViewCompat;
import androidx.work.ListenableFutureKt;

import callbacks.CallbackDispatcher;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.f;
import com.applovin.impl.sdk.l_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.appsflyer.AFLogger;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.galvibex.android.app.utility.game.GameLiveData;
import com.galvibex.android.app.view.RewardedVideoButtonsView;
import com.galvibex.android.app.view.game.GameBottomDialogsView;
import com.galvibex.android.app.view.lucky_game.scratcher.ScratcherView;
import com.galvibex.android.app.viewModel.MiningViewModel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.DateSelector;
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class RunnableDispatcher implements Runnable {
  // Selects which task body runs for the wrapped target.
  public final int caseId;
  /**
   * Held as Object so one field serves every case; being final, the pairing chosen at construction
   * cannot change, and run may be called repeatedly on the same object.
   */
  public final Object target;

  /**
   * Accepts any int: 0 through 28 pick a named case, and every other value, negatives included,
   * reaches the default branch.
   */
  public RunnableDispatcher(final Object target, final int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final void run() {
    // Most cases pass the cast object as the only argument to a static routine, so the work itself
    // lives in those routines and this switch only routes.
    switch (caseId) {
      case 0:
        BidMachineBannerAdapter.b((BidMachineBannerAdapter) target);
        break;
      case 1:
        RippleHostView.a((RippleHostView) target);
        break;
      case 2:
        AndroidContentCaptureManager.a((AndroidContentCaptureManager) target);
        break;
      case 3:
        TextInputServiceAndroid.a((TextInputServiceAndroid) target);
        break;
      case 4:
        Carousel.a((Carousel) target);
        break;
      case 5:
        InvalidationTracker.a((InvalidationTracker) target);
        break;
      case 6:
        WebViewCompat.b((WebViewCompat.WebViewStartUpCallback) target);
        break;
      case 7:
        // The object is cast to a coroutine Job while the routine belongs to another class, so the
        // target need not be an instance of the class whose method runs.
        ListenableFutureKt.e((Job) target);
        break;
      case 8:
        AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) target);
        break;
      case 9:
        MessagingServiceImpl.d((CommunicatorMessageImpl) target);
        break;
      case 10:
        MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) target);
        break;
      case 11:
        MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) target);
        break;
      case 12:
        com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) target);
        break;
      case 13:
        f.a((f) target);
        break;
      case 14:
        l_2.b((l_2) target);
        break;
      case 15:
        com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) target);
        break;
      case 16:
        MaxNativeAdView.c((MaxNativeAdView) target);
        break;
      case 17:
        MaxAdPlacer.c((MaxAdPlacer) target);
        break;
      case 18:
        AFLogger.b((Function1) target);
        break;
      case 19:
        NetworkAdapter.a((NetworkAdapter) target);
        break;
      case 20:
        GameLiveData.runScheduledTask((GameLiveData) target);
        break;
      case 21:
        RewardedVideoButtonsView.runScheduledTask((RewardedVideoButtonsView) target);
        break;
      case 22:
        GameBottomDialogsView.runScheduledTask((GameBottomDialogsView) target);
        break;
      case 23:
        ScratcherView.runScheduledTask((ScratcherView) target);
        break;
      // Unlike most neighbouring cases, this one calls an instance method on the view model
      // directly instead of a static routine.
      case 24:
        ((MiningViewModel) target).refresh();
        break;
      case 25: {
        final WorkInitializer workInitializer = (WorkInitializer) target;
        // getClass is called only for its side effect: it throws NullPointerException at once if
        // target is null, before the callback is built.
        workInitializer.getClass();
        // Case 9 matches no explicit label in CallbackDispatcher.execute, so when this callback
        // runs it takes the default branch, which walks the transport contexts held by the same
        // initializer.
        final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(workInitializer, 9);
        workInitializer.d.a(callbackDispatcher);
        break;
      }
      case 26: {
        final DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) target;
        // The event time is taken once and reused, both as the first argument and inside the
        // helper, so both see the same value.
        final AnalyticsListener.EventTime eventTime = defaultAnalyticsCollector.d();
        defaultAnalyticsCollector.i(eventTime, 1028,
            new com.google.android.datatransport.runtime.a_2(eventTime, 24));
        defaultAnalyticsCollector.f.d();
        break;
      }
      case 27:
        BottomAppBar.a((View) target);
        break;
      case 28:
        CarouselLayoutManager.k((CarouselLayoutManager) target);
        break;
      // Covers caseId 29 and any unlisted value, so an out-of-range number does not throw by
      // itself but still fails unless the target is an EditText.
      default:
        DateSelector.a((EditText) target);
    }
  }
}
