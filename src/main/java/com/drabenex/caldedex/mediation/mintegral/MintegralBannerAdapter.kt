/*
 * Wraps Mintegral's MBBannerView behind BannerAdapter. load creates the view from the weakly held
 * activity, exposes it through view, registers the shared listener and then loads either from a
 * bid token or by placement and unit IDs. SDK callbacks on that listener forward failure and
 * success to loadListener, and clicks, shows and network impressions to showListener, so callers
 * need to set those listeners before calling load. destroy releases the SDK view.
 */
package com.drabenex.caldedex.mediation.mintegral

import android.app.Activity
import android.view.View
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.mintegral.utils.loggerCategory
import com.mbridge.msdk.out.BannerAdWithCodeListener
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds
import java.lang.ref.WeakReference

class MintegralBannerAdapter(
    private val loadParams: MintegralLoadParams,
    private val activityWeakReference: WeakReference<Activity>,
    private val bannerSize: BannerSize,
) : BannerAdapter {

    override var view: View? = null
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    /**
     * Set to true; onLogImpression forwards the network's own impression event to showListener.
     */
    override var networkImpressionAware: Boolean = true
    private var bannerView: MBBannerView? = null

    /**
     * One listener instance serves every view this adapter creates, and it reads bannerView and
     * the listener fields at callback time rather than capturing them.
     */
    private val adListener = object : BannerAdWithCodeListener() {
        override fun closeFullScreen(mBridgeIds: MBridgeIds?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "closeFullScreen for $mBridgeIds" }
        }

        override fun onClick(mBridgeIds: MBridgeIds?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onClick for $mBridgeIds" }
            showListener?.onClicked()
        }

        override fun onCloseBanner(mBridgeIds: MBridgeIds?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onCloseBanner for $mBridgeIds" }
        }

        override fun onLeaveApp(mBridgeIds: MBridgeIds?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onLeaveApp for $mBridgeIds" }
        }

        override fun onLoadFailedWithCode(mBridgeIds: MBridgeIds?, code: Int, message: String?) {
            CaldeDexLogger.error(Category.loggerCategory) {
                "onLoadFailedWithCode for $mBridgeIds errorCode: $code errorMessage: $message"
            }
            // The SDK error code and message are wrapped in RequestFailed, with null as the middle
            // argument.
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(code, null, message))
        }

        override fun onLoadSuccessed(mBridgeIds: MBridgeIds?) {
            CaldeDexLogger.info(Category.loggerCategory) {
                "onLoadSuccessed creativeId ${bannerView?.creativeIdWithUnitId} requestId: ${bannerView?.requestId} for $mBridgeIds"
            }
            // The creative ID is read from bannerView when the callback runs, so it is null if the
            // SDK provides none.
            loadListener?.onLoaded(AdapterLoadInfo(creativeId = bannerView?.creativeIdWithUnitId))
        }

        override fun onLogImpression(mBridgeIds: MBridgeIds?) {
            CaldeDexLogger.info(Category.loggerCategory) { "onLogImpression for $mBridgeIds" }
            showListener?.onNetworkImpression()
        }

        override fun showFullScreen(mBridgeIds: MBridgeIds?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "showFullScreen for $mBridgeIds" }
            // The banner is reported as shown only on Mintegral's showFullScreen callback.
            showListener?.onShowed()
        }
    }

    override fun destroy() {
        CaldeDexLogger.debug(Category.loggerCategory) { "destroy" }
        // Only the SDK view is released; view, bannerView and both listeners keep their current
        // values.
        bannerView?.release()
    }

    override fun load() {
        CaldeDexLogger.debug(Category.loggerCategory) { "load banner" }
        // If the activity has already been collected, no view is created and the elvis branch
        // reports MISSING_ACTIVITY.
        activityWeakReference.get()?.let { activity ->
            bannerView = MBBannerView(activity).also {
                // view is published before init and loading, so it is non-null even when the load
                // later fails.
                view = it

                it.init(
                    // Mintegral size type: 2 for MREC, 3 for every other size
                    when (bannerSize) {
                        // Width and height are 0 for every size, and only the type argument
                        // differs: Mrec gives type 2 and Phone gives type 3.
                        BannerSize.Mrec -> com.mbridge.msdk.out.BannerSize(2, 0, 0)
                        BannerSize.Phone,
                        BannerSize.Tablet -> com.mbridge.msdk.out.BannerSize(3, 0, 0)
                        else -> com.mbridge.msdk.out.BannerSize(3, 0, 0)
                    },
                    loadParams.placementId,
                    loadParams.unitId,
                )

                // The listener is registered before load or loadFromBid, so callbacks from either
                // path reach adListener.
                it.setBannerAdListener(adListener)

                // A non-null bidToken selects the bidding path; otherwise the placement and unit
                // IDs set in init drive a regular load.
                if (loadParams.bidToken != null) {
                    CaldeDexLogger.debug(Category.loggerCategory) { "loading from bid token" }
                    it.loadFromBid(loadParams.bidToken)
                } else {
                    CaldeDexLogger.debug(Category.loggerCategory) { "loading" }
                    it.load()
                }
            }
        } ?: loadListener?.onFailedToLoad(
            AdapterLoadError.RequestFailed(null, "MISSING_ACTIVITY")
        )
    }
}
