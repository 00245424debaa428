/*
 * Loads and shows a demand-only banner for one instance id and reports results to the core banner
 * listeners. load needs a live Activity. It also refuses an instance id that any adapter already
 * holds, tracked in a process-wide set. destroy releases that claim and the network banner only
 * when this adapter made the claim. A nested listener forwards network callbacks to loadListener
 * and showListener, so these must be set before load to receive them.
 */
package com.drabenex.caldedex.mediation.ironsource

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
import com.drabenex.caldedex.mediation.ironsource.utils.getIronSourceCategory
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener
import com.ironsource.mediationsdk.logger.IronSourceError

import java.lang.ref.WeakReference

internal class IronSourceBannerAdapter(
    activityWeakReference: WeakReference<Activity>,
    private val loadParams: IronSourceLoadParams,
    private val bannerSize: BannerSize
) : BannerAdapter {

    private var bannerLayout: ISDemandOnlyBannerLayout? = null
    /**
     * True only while this adapter's instance id is in adunitsInUse on its behalf, so destroy
     * never frees another adapter's claim.
     */
    private var loadStarted: Boolean = false
    private val activityRef = activityWeakReference
    private val listener = Listener(this)

    override var loadListener: LoadableListener? = null
    override var view: View? = null
    override var networkImpressionAware: Boolean = false
    override var showListener: AdapterShowListener? = null

    override fun destroy() {
        CaldeDexLogger.info(Category.getIronSourceCategory()) { "destroy" }
        if (loadStarted) {
            adunitsInUse.remove(loadParams.instanceId)
            IronSource.destroyISDemandOnlyBanner(loadParams.instanceId)
        }
        // Reset so a second destroy does not remove or destroy the instance id again.
        loadStarted = false
        bannerLayout?.removeBannerListener()
        bannerLayout = null
    }

    override fun load() {
        CaldeDexLogger.debug(Category.getIronSourceCategory()) { "load" }
        activityRef.get()?.let { activity ->
            if (!adunitsInUse.contains(loadParams.instanceId)) {
                // The id is claimed before the network call, so another adapter loading the same
                // instance id fails with ALREADY_LOADED.
                loadStarted = true
                adunitsInUse.add(loadParams.instanceId)
                // Phone and Mrec map to the network's fixed sizes; Tablet passes its own width and
                // height as a custom size.
                val adSize = when (bannerSize) {
                    BannerSize.Phone -> ISBannerSize.BANNER
                    BannerSize.Mrec -> ISBannerSize.RECTANGLE
                    BannerSize.Tablet -> ISBannerSize(bannerSize.width, bannerSize.height)
                }
                bannerLayout = IronSource.createBannerForDemandOnly(activity, adSize)
                bannerLayout?.setBannerDemandOnlyListener(listener)
                // view is published as soon as the layout exists, before the load result arrives.
                view = bannerLayout
                IronSource.loadISDemandOnlyBanner(activity, bannerLayout, loadParams.instanceId)
            } else {
                // Also reached if this same adapter calls load twice without destroy, since its
                // own claim is still in the set.
                loadListener?.onFailedToLoad(
                    com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError.RequestFailed(
                        message = "ALREADY_LOADED"
                    )
                )
            }
        } ?: loadListener?.onFailedToLoad(
            AdapterLoadError.RequestFailed(message = "MISSING_ACTIVITY")
        )
    }

    private class Listener(
        private val adapter: IronSourceBannerAdapter
    ) : ISDemandOnlyBannerListener {

        override fun onBannerAdLoaded(instanceId: String?) {
            CaldeDexLogger.info(Category.getIronSourceCategory()) { "onLoad" }
            adapter.loadListener?.onLoaded(AdapterLoadInfo())
        }

        override fun onBannerAdLoadFailed(instanceId: String?, error: IronSourceError?) {
            CaldeDexLogger.info(Category.getIronSourceCategory()) { "onFailedToLoad ${error?.errorCode}" }
            // A null error yields RequestFailed with both message and code null.
            adapter.loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    message = error?.errorMessage,
                    code = error?.errorCode
                )
            )
        }

        override fun onBannerAdClicked(instanceId: String?) {
            CaldeDexLogger.debug(Category.getIronSourceCategory()) { "onClicked" }
            adapter.showListener?.onClicked()
        }

        override fun onBannerAdShown(instanceId: String?) {
            adapter.showListener?.onShowed()
        }

        /**
         * Only logged; neither listener is told.
         */
        override fun onBannerAdLeftApplication(instanceId: String?) {
            CaldeDexLogger.info(Category.getIronSourceCategory()) { "onBannerAdLeftApplication" }
        }
    }

    companion object {
        // Instance ids that currently hold a demand-only banner
        internal val adunitsInUse = hashSetOf<String>()
    }
}
