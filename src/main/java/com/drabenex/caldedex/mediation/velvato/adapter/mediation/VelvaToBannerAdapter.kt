/*
 * Connects one banner placement between the mediation core and the SDK. load() first checks that
 * no other listener holds the placement in BannerManager, then registers this adapter's listener,
 * builds a FrameLayout sized from bannerSize and asks the SDK to show the banner into it. The
 * manager's callbacks then reach that listener. It publishes the container as view and tells
 * loadListener, or reports a failure, and it passes clicks to showListener. destroy() undoes the
 * registration and the SDK banner only if load() got that far, and it always drops the view.
 */
package com.drabenex.caldedex.mediation.velvato.adapter.mediation

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.velvato.adapter.BannerManager
import com.drabenex.caldedex.mediation.velvato.domain.contract.VelvaToCustomListener
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult
import com.drabenex.caldedex.mediation.velvato.utils.dpToPx
import com.drabenex.caldedex.mediation.velvato.utils.toVelvaToBannerSize
import com.drabenex.caldedex.mediation.velvato.utils.velvaToCategory
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.ads.banner.BannerOptions
import java.lang.ref.WeakReference

/**
 * Shows one VelvaTo banner placement in a container of the requested size. The banner manager
 * reports the first show of the placement as the load; the container becomes the view then.
 */
internal class VelvaToBannerAdapter(
    @JvmField val placementId: String,
    private val bannerSize: BannerSize,
    private val activityProvider: WeakReference<Activity>,
) : BannerAdapter {
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    override var view: View? = null
    override var networkImpressionAware = false

    /** Whether this adapter's listener holds the placement in the banner manager. */
    @JvmField var isRegistered = false

    /**
     * The banner holder built by load(). It becomes the public view only when the placement is
     * reported available, and destroy() clears it.
     */
    private var container: FrameLayout? = null

    /**
     * This is the object kept in BannerManager under placementId. Its callbacks turn the manager's
     * results into the core's load and click callbacks.
     */
    private val listener = object : VelvaToCustomListener {
        override fun onAvailable(result: VelvaToResult.Success) {
            CaldeDexLogger.info(Category.velvaToCategory) { "BannerAdapter onLoaded placementId: $placementId" }
            // view is set only here, so it stays null until a fill arrives, even though the
            // container already exists.
            view = container
            loadListener?.onLoaded(AdapterLoadInfo(networkName = result.network, ecpm = result.ecpm))
        }

        override fun onUnavailable(result: VelvaToResult.Error) {
            CaldeDexLogger.info(Category.velvaToCategory) { "BannerAdapter onFailedToLoad placementId: $placementId ${result.reason}" }
            // The enum name becomes the message, so a placement taken by another listener fails
            // with "ALREADY_USED".
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(message = result.reason.name))
        }

        // This parameter shadows the class's placementId, so the log shows the id that the
        // callback carried.
        override fun onClick(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) { "BannerAdapter onClick placementId: $placementId" }
            showListener?.onClicked()
        }
    }

    override fun load() {
        // This fails before anything is registered or shown. isRegistered stays false, so
        // destroy() will not remove the other adapter's listener.
        if (BannerManager.hasListener(placementId)) {
            CaldeDexLogger.info(Category.velvaToCategory) { "BannerAdapter OnLoad placementId: $placementId already registered" }
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(message = "already registered"))
            return
        }
        // The weak reference may already be cleared. Without an activity the FrameLayout cannot be
        // created.
        val activity = activityProvider.get()
        if (activity == null) {
            CaldeDexLogger.info(Category.velvaToCategory) { "BannerAdapter onFailedToLoad placementId: $placementId activity_not_found" }
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(message = "activity_not_found"))
            return
        }
        CaldeDexLogger.info(Category.velvaToCategory) { "BannerAdapter loadBanner placementId: $placementId requesting" }
        // Registration must come before Banner.show so that the manager can route the results of
        // this show to the listener. The flag lets destroy() undo it.
        BannerManager.registerListener(listener, placementId)
        isRegistered = true
        val layout = FrameLayout(activity).apply {
            // Both sides are converted from dp to pixels, because layout params take pixels.
            layoutParams = FrameLayout.LayoutParams(bannerSize.width.dpToPx(), bannerSize.height.dpToPx())
        }
        container = layout
        Banner.show(
            placementId,
            BannerOptions().placeInContainer(layout).withSize(bannerSize.toVelvaToBannerSize()),
            activity
        )
    }

    /**
     * destroy() can be called more than once. After the first call resets isRegistered, later
     * calls only clear the view references.
     */
    override fun destroy() {
        CaldeDexLogger.info(Category.velvaToCategory) { "BannerAdapter onDestroy placementId: $placementId | isRegistered: $isRegistered" }
        if (isRegistered) {
            Banner.destroy(placementId)
            BannerManager.removeListener(placementId)
            isRegistered = false
        }
        view = null
        container = null
    }
}
