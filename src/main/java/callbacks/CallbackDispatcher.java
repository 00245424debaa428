/*
 * Adapts one stored object to many single-method callback interfaces from image loading, storage,
 * media, crash reporting, remote config, in-app messaging and JSON libraries. Each interface
 * method either forwards straight to one routine or switches on caseId to choose among a few,
 * casting target and any argument to the type that case expects. Because one instance implements
 * every interface, the interface a caller uses and the caseId it was built with must agree, or a
 * cast throws ClassCastException when the callback fires. A value that matches no label in a
 * method's switch takes that method's default branch.
 */
package callbacks;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Display;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;
import androidx.work.impl.WorkDatabase;

import coil.EventListener;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.c;
import com.applovin.impl.sdk.d;
import com.applovin.impl.v4;
import com.fyber.marketplace.fairbid.bridge.MarketplaceOnUserAgentAvailableListener;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class CallbackDispatcher implements MarketplaceOnUserAgentAvailableListener,
    WebViewCompat.WebViewStartUpCallback, SupportSQLiteOpenHelper.Factory,
    EventListener.Factory, Function, c.b, SynchronizationGuard.CriticalSection,
    ListenerSet.Event, BinarySearchSeeker.SeekTimestampConverter,
    VideoFrameReleaseHelper.DisplayHelper.Listener, AccessibilityViewCommand,
    CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, Consumer,
    SuccessContinuation, Transformer, ObjectConstructor {
  // Selects which callback body runs for the wrapped target.
  public final int caseId;
  /**
   * Cast afresh inside every method, so the same stored reference may be read as a context, a
   * constructor, a latch or a task depending on which interface is invoked.
   */
  public final Object target;

  /**
   * Stores both values unchecked; the case number matters only to methods that switch and is
   * ignored by the rest.
   */
  public CallbackDispatcher(final Object target, final int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  /**
   * Ignores caseId; the stored object must be an EventListener, and the request is passed along
   * with it.
   */
  @Override
  public EventListener create(ImageRequest request) {
    return ImageLoader.Builder.d((EventListener) target, request);
  }

  @Override
  public void a(c.a_2 argument) {
    d.b((d) target, argument);
  }

  /**
   * Only caseId 4 routes to the ad path; every other value, including numbers meant for other
   * interfaces, treats target as a session event logger.
   */
  @Override
  public Object apply(Object input) {
    switch (caseId) {
      case 4:
        return b.z((e) target, (v4) input);
      default:
        return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) input);
    }
  }

  @Override
  public Object construct() {
    return ConstructorConstructor.s((Constructor) target);
  }

  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
    return ((WorkDatabase.Companion) null).a((Context) target, configuration);
  }

  /**
   * Case 6 returns null after its call so the interface still gets a value, cases 7 and 8 return
   * what the store call yields, and any other number, such as the 9 used by RunnableDispatcher,
   * runs the loop below.
   */
  @Override
  public Object execute() {
    switch (caseId) {
      case 6:
        ((Uploader) target).i.d();
        return null;
      case 7:
        return ((ClientHealthMetricsStore) target).h();
      case 8:
        return ((EventStore) target).cleanUp();
      default: {
        WorkInitializer workInitializer = (WorkInitializer) target;
        // The loop has no other exit: it ends only by returning null once the iterator is empty,
        // so an empty collection returns at once without any call.
        Iterator iterator = workInitializer.b.L().iterator();
        while (true) {
          if (!iterator.hasNext()) {
            return null;
          }
          TransportContext transportContext = (TransportContext) iterator.next();
          // Each context is passed with the constant 1, one at a time in iteration order.
          workInitializer.c.b(transportContext, 1);
        }
      }
    }
  }

  /**
   * 16 and 17 pick the two crash-reporting proxies; any other value treats target as the analytics
   * connector, and all three receive the same provider.
   */
  @Override
  public void handle(Provider provider) {
    switch (caseId) {
      case 16:
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) target, provider);
        break;
      case 17:
        RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) target, provider);
        break;
      default:
        ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) target, provider);
    }
  }

  @Override
  public void invoke(Object listener) {
    ((AnalyticsListener) listener).getClass();
  }

  @Override
  public void onDefaultDisplayChanged(Display display) {
    VideoFrameReleaseHelper videoFrameReleaseHelper = (VideoFrameReleaseHelper) target;
    // getClass only forces a NullPointerException on a null target before either field is touched.
    videoFrameReleaseHelper.getClass();
    if (display != null) {
      // Frame duration in nanoseconds, then 80% of it as the offset.
      videoFrameReleaseHelper.k = (long) (1.0E9D / (double) display.getRefreshRate());
      // At 60 Hz the line above gives 1e9 / 60 truncated to 16,666,666 ns, and this line gives
      // 16,666,666 * 80 / 100 = 13,333,332; multiplying before dividing keeps digits that dividing
      // first would drop (13,333,280).
      videoFrameReleaseHelper.l = videoFrameReleaseHelper.k * 80L / 100L;
    } else {
      Log.g("VideoFrameReleaseHelper", "Unable to query display refresh rate");
      // The chained assignment sets k first and then copies it into l, so both hold Long.MIN_VALUE
      // + 1 after a failed query.
      videoFrameReleaseHelper.l = videoFrameReleaseHelper.k = -9223372036854775807L;
    }
  }

  @Override
  public void onSuccess(WebViewStartUpResult result) {
    WebViewCompat.c((WebViewCompat.WebViewStartUpCallback) target, result);
  }

  @Override
  public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    return BottomSheetDragHandleView.a((BottomSheetDragHandleView) target, view, arguments);
  }

  /**
   * 14 draws through the maskable frame layout; every other value draws through the navigation
   * view with the same canvas.
   */
  @Override
  public void run(Canvas canvas) {
    switch (caseId) {
      case 14:
        MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
        break;
      default:
        NavigationView.a((NavigationView) target, canvas);
    }
  }

  @Override
  public Task then(Object container) {
    return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) container);
  }

  /**
   * 18 to 21 each choose a crash-reporting or worker routine with a differently typed target, and
   * any other value treats target as a Task and passes both tasks on.
   */
  @Override
  public Object then(Task task) {
    switch (caseId) {
      case 18:
        return SessionReportingCoordinator.b((SessionReportingCoordinator) target, task);
      case 19:
        return Utils.a((CountDownLatch) target, task);
      case 20:
        return CrashlyticsWorker.d((Runnable) target, task);
      case 21:
        return CrashlyticsWorker.e((SuccessContinuation) target, task);
      default:
        return FirebaseRemoteConfig.e((Task) target, task);
    }
  }

  @Override
  public long timeUsToTargetTime(long timeUs) {
    FlacStreamMetadata flacStreamMetadata = (FlacStreamMetadata) target;
    // The cast widens e to long before multiplying, so the product is taken in 64-bit arithmetic
    // and divided by 1,000,000 afterwards; with e = 1000 and timeUs = 2,500,000 the result is
    // 2,500.
    timeUs = (long) flacStreamMetadata.e * timeUs / 1000000L;
    return Util.k(timeUs, 0L, flacStreamMetadata.j - 1L);
  }

  /**
   * Sets caseId to 10, which no switch in this class lists, so every switching method takes its
   * default branch; the list becomes target and eventTime is not stored.
   */
  public CallbackDispatcher(final AnalyticsListener.EventTime eventTime,
      final List list) {
    caseId = 10;
    target = list;
  }

  @Override
  public void accept(final Object argument) {
    // 22 pairs the in-app messaging object with a triggered message, while 23 and the default
    // branch both take a campaign fetch response, for the events manager and the test device
    // helper respectively.
    switch (caseId) {
      case 22:
        FirebaseInAppMessaging.a((FirebaseInAppMessaging) target, (TriggeredInAppMessage) argument);
        return;
      case 23:
        ((AnalyticsEventsManager) target).updateContextualTriggers(
          (FetchEligibleCampaignsResponse) argument);
        return;
      default:
        ((TestDeviceHelper) target).processCampaignFetch((FetchEligibleCampaignsResponse) argument);
    }
  }
}
