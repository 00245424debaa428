/*
 * Defers a single call into one of many library routines so that it can be handed around as a
 * plain Runnable and run later on any executor. The constructor stores an integer selector and
 * four untyped arguments, and run() uses the selector to pick a target, casts the arguments to the
 * types that target expects and calls it. Two selectors have their logic inline instead: one looks
 * up an advertising identifier and sends a device registration request, and the other routes an
 * event to a registered transport backend and reports the outcome to a callback.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.a1
import com.applovin.impl.h
import com.applovin.impl.h2
import com.applovin.impl.i_2
import com.applovin.impl.l2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1
import com.applovin.impl.z1_2
import com.applovin.sdk.AppLovinAd
import com.fyber.fairbid.ads.mediation.MediationStartedListener
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.sdk.mediation.FairBidListenerHandler
import com.fyber.fairbid.sdk.mediation.adapter.mintegral.MintegralAdapter
import com.fyber.fairbid.x0
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.RegisterDeviceRpcRequest
import com.galvibex.android.app.utility.`Utility$updateValues$1$1`
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter
import com.ironsource.adapters.inmobi.InMobiAdapter
import com.ironsource.adapters.inmobi.InMobiInitListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.adapters.ogury.banner.OguryBannerAdapter
import com.ironsource.bt
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.sdk.BannerSmashListener
import com.ironsource.ts
import com.ironsource.vs
import com.mbridge.msdk.system.MBridgeSDKImpl
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.AdPayload
import io.bidmachine.banner.BannerView
import io.bidmachine.iab.mraid.MraidPlacementType
import io.bidmachine.rendering.internal.l_2
import io.bidmachine.util.Executable
import java.io.File
import java.io.IOException
import org.json.JSONObject

/**
 * Runs one of several deferred callbacks, chosen by [kind], passing it up to four arguments.
 */
class TaskRunnable(val kind: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) : Runnable {

    /**
     * Each value from 0 to 28 has its own branch, and any other value, including negative ones,
     * falls through to the final branch. A cast fails with an exception when an argument has the
     * wrong type, or when it is null but cast to a non-null type, so the caller must build each
     * instance with arguments that match the branch it selects.
     */
    override fun run() {
        when (kind) {
            0 -> BidMachineBannerAdapter.a(first as IronSourceBannerLayout, second as BannerSmashListener, third as BidMachineBannerAdapter, fourth as BannerView)
            1 -> Schedulers.b(first as List<Scheduler>, second as WorkGenerationalId, third as Configuration, fourth as WorkDatabase)
            2 -> InMobiAdapter.a(first as Context, second as String, third as InMobiAdapter, fourth as InMobiInitListener)
            3 -> a1.b(first as a1, second as com.applovin.impl.adview.a_2, third as Activity, fourth as String)
            // The arguments are passed in a different order than they are stored: first, then
            // third, fourth and second. The ViewGroup must therefore go in the second slot even
            // though the target takes it last.
            4 -> h2.e(first as h2, third as Activity, fourth as AppLovinFullscreenAdViewObserver, second as ViewGroup)
            5 -> i_2.a(first as i_2, second as i_2.b, third as String, fourth as String)
            6 -> l2.r(first as AppLovinAdViewEventListener, second as AppLovinAd, third as AppLovinAdView, fourth as AppLovinAdViewDisplayErrorCode)
            7 -> MaxFullscreenAdImpl.g(first as MaxFullscreenAdImpl, second as Activity, third as Context, fourth as h)
            8 -> MaxFullscreenAdImpl.d(first as MaxFullscreenAdImpl, second as String, third as String, fourth as Activity)
            9 -> EventServiceImpl.b(first as EventServiceImpl, second as String, third as Map<String, Any>, fourth as Map<String, String>)
            10 -> c.b(first as c, second as File, third as c.c_2, fourth as c.a_2)
            11 -> ImageViewUtils.e(first as String, second as k, third as ImageView, fourth as Uri)
            12 -> z1_2.a(first as z1_2, second as String, third as y1, fourth as JSONObject)
            13 -> {
                // A missing or repairable Play services install, or an I/O failure, gives a null
                // identifier instead of aborting. For example, on a device without Play services
                // the request is still built, as (third, null, fourth). Exceptions of any other
                // type are not caught here and leave run().
                val adId = try {
                    AdvertisingIdClient.getAdvertisingIdInfo(first as Context).id
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                    null
                } catch (e: GooglePlayServicesRepairableException) {
                    e.printStackTrace()
                    null
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }

                // The fourth argument is cast as nullable, so it may be null, while the third must
                // be a non-null String. The request is wrapped by baseRequest on the service and
                // sent through ApiManager, and its response goes to a new listener object created
                // for this call.
                ApiManager.makeApiCall((second as ApiNewService).baseRequest(RegisterDeviceRpcRequest(third as String, adId, fourth as String?)), `Utility$updateValues$1$1`())
            }
            14 -> MediaSourceEventListener.EventDispatcher.d(first as MediaSourceEventListener.EventDispatcher, second as MediaSourceEventListener, third as MediaSource.MediaPeriodId?, fourth as MediaLoadData)
            15 -> UserMetadata.c(first as UserMetadata, second as String?, third as Map<String, String>, fourth as List<Nothing>)
            // Unlike most branches, first, third and fourth are cast as nullable here, so only the
            // second argument has to be non-null.
            16 -> bt.h(first as ts?, second as Context, third as vs?, fourth as Context?)
            17 -> VungleInitializer.a(first as Context?, second as String, third as VungleInitializer, fourth as Lazy<*>)
            18 -> `BaseAdLoader$assetDownloadListener$1`.a(first as File, second as `BaseAdLoader$assetDownloadListener$1`, third as DownloadRequest, fourth as BaseAdLoader)
            19 -> `MraidJsLoader$downloadJs$1$2`.b(first as File, second as File, third as AdPayload, fourth as File)
            20 -> `MraidJsLoader$downloadJs$1$2`.a(first as AssetDownloadListener.DownloadError, second as DownloadRequest, third as AdPayload, fourth as File)
            21 -> IronSourceNativeAdAdapter.a(first as IronSourceNativeAdAdapter, second as JSONObject, third as NativeAdSmashListener, fourth as String)
            22 -> FairBidListenerHandler.a(first as MediationStartedListener, second as NetworkAdapter, third as String, fourth as x0)
            23 -> OguryBannerAdapter.b(first as IronSourceBannerLayout, second as BannerSmashListener, third as OguryBannerAdapter, fourth as String)
            // This branch has the same shape as branch 14 but uses the media3 classes bundled
            // under io.bidmachine instead of the exoplayer2 ones, so an instance must carry
            // objects from the matching package.
            24 -> io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.e(first as io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher, second as io.bidmachine.media3.exoplayer.source.MediaSourceEventListener, third as io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId?, fourth as io.bidmachine.media3.exoplayer.source.MediaLoadData)
            25 -> io.bidmachine.rendering.internal.adform.html.a_2.G(first as io.bidmachine.rendering.internal.adform.html.a_2, second as MraidPlacementType, third as String, fourth as String)
            26 -> l_2.b(first as l_2, second as Context, third as Uri, fourth as Executable)
            27 -> LevelPlayNativeAd.b(first as LevelPlayNativeAd, second as AdapterNativeAdData, third as AdapterNativeAdViewBinder, fourth as AdInfo)
            28 -> {
                val transportContext = second as TransportContext
                val transportScheduleCallback = third as TransportScheduleCallback
                val eventInternal = fourth as EventInternal
                // All four casts happen before the try block, so a wrong argument type fails
                // outside the handler below and is never reported to the callback.
                val scheduler = first as DefaultScheduler

                val f = DefaultScheduler.f
                try {
                    // Backends are kept in a map on the scheduler, keyed by the value that the
                    // transport context returns from b(). The same value names the backend in the
                    // warning text.
                    val backend = scheduler.c[transportContext.b()]
                    // An unregistered backend is not treated as a thrown failure. The message is
                    // logged, and an IllegalArgumentException carrying it is passed to the
                    // callback instead of being thrown.
                    if (backend == null) {
                        val message = "Transport backend '" + transportContext.b() + "' is not registered"
                        f.warning(message)
                        val error = IllegalArgumentException(message)
                        transportScheduleCallback.b(error)
                        return
                    } else {
                        // The backend decorates the event before it is scheduled, so the work item
                        // holds the decorated event and not the original one.
                        val decorated = backend.a(eventInternal)
                        // The work item built from the scheduler, the context and the decorated
                        // event is handed to the scheduler's component e, rather than the event
                        // being handed to the backend directly in this method.
                        scheduler.e.a(androidx.transition.a_2(scheduler, 25, transportContext, decorated))
                        // Null tells the callback there was no error. It is sent right after the
                        // hand-off, so it only means that the lookup, the decoration and the
                        // hand-off did not throw.
                        transportScheduleCallback.b(null)
                        return
                    }
                } catch (e: Exception) {
                    f.warning("Error scheduling event " + e.message)
                    transportScheduleCallback.b(e)
                    return
                }
            }

            else -> MintegralAdapter.a(first as com.fyber.fairbid.b, second as MBridgeSDKImpl, third as MutableMap<Any, Any>, fourth as MintegralAdapter)
        }
    }
}
