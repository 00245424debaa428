/*
 * Loads a Unity banner for one placement and relays its load, failure and click events to the
 * mediation listeners. load builds a BannerView in the activity if that activity is still alive,
 * exposes it as view and starts the request. The anonymous listener then reports back through
 * loadListener and showListener, which the caller sets beforehand. destroy tears down the
 * BannerView and drops the adapter's own reference to it.
 */
package com.drabenex.caldedex.mediation.unity

import android.app.Activity
import android.view.View
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.unity.utils.loggerTag
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import java.lang.ref.WeakReference

internal class UnityBannerAdapter(
    private val bannerSize: BannerSize,
    private val loadParams: UnityLoadParams,
    private val activityWeakReference: WeakReference<Activity>
) : BannerAdapter {
    override var view: View? = null
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    override var networkImpressionAware: Boolean = false

    private var bannerView: BannerView? = null

    override fun load() {
        val activity = activityWeakReference.get()
        // The activity is only weakly held, so it may already be gone; in that case load fails at
        // once without creating a banner.
        if (activity != null) {
            bannerView = BannerView(
                activity,
                loadParams.placementId,
                UnityBannerSize(bannerSize.width, bannerSize.height)
            ).apply {
                // The listener is attached before load starts, so no callback is missed.
                listener = bannerListener
            }
            // view is published before the load result arrives.
            view = bannerView
            bannerView?.load()
        } else {
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(null, "MISSING_ACTIVITY"))
        }
    }

    private val bannerListener =
        object : BannerView.Listener() {
            override fun onBannerLoaded(bannerAdView: BannerView) {
                CaldeDexLogger.info(Category.loggerTag) {
                    "onBannerLoaded: placementId: ${bannerAdView.placementId}"
                }
                loadListener?.onLoaded()
            }

            override fun onBannerFailedToLoad(
                bannerAdView: BannerView?,
                errorInfo: BannerErrorInfo
            ) {
                CaldeDexLogger.info(Category.loggerTag) {
                    "onBannerFailedToLoad: ${errorInfo.errorMessage} "
                }
                // The error code is passed as its enum ordinal, so the number depends on the order
                // of the Unity enum.
                loadListener?.onFailedToLoad(
                    AdapterLoadError.RequestFailed(
                        errorInfo.errorCode.ordinal,
                        errorInfo.errorMessage
                    )
                )
            }

            override fun onBannerShown(bannerAdView: BannerView?) {
            }

            // Clicks are the only show event forwarded; shown callbacks are ignored.
            override fun onBannerClick(bannerAdView: BannerView?) {
                showListener?.onClicked()
            }
        }

    override fun destroy() {
        bannerView?.destroy()
        // Clearing the field makes a later destroy do nothing and frees the BannerView for
        // collection.
        bannerView = null
    }
}
