/*
 * Loads a Moloco banner for one ad unit and bid response and exposes it as the view of a mediation
 * banner slot. load() picks a Moloco factory by banner size and passes the adapter itself as the
 * creation callback, so control resumes in invoke(). invoke() keeps the created banner, starts its
 * load with the bid response, attaches a show listener that forwards clicks, hides and show
 * failures, and publishes the banner as view. Load outcomes reach loadListener and display events
 * reach showListener, while destroy() detaches the show listener and releases the banner.
 */
package com.drabenex.caldedex.mediation.moloco.adapter.mediation

import android.app.Activity
import android.view.View

import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.moloco.entities.MolocoLoadParams
import com.drabenex.caldedex.mediation.moloco.utils.errorMessage
import com.drabenex.caldedex.mediation.moloco.utils.loggerCategory
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.Destroyable
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

import java.lang.ref.WeakReference

/**
 * Implements the two-argument function type so the adapter can be handed straight to the Moloco
 * create calls as their completion callback.
 */
internal class MolocoBannerAdapter(
    private val loadParams: MolocoLoadParams,
    private val bannerSize: BannerSize,
    private val activityReference: WeakReference<Activity>,
) : BannerAdapter,
    (Banner?, MolocoAdError.AdCreateError?) -> Unit {

    /**
     * Set in invoke() right after the banner's load is started, not after it succeeds, so it can
     * be non-null while a load is still pending or has failed.
     */
    override var view: View? = null
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    override var networkImpressionAware: Boolean = false

    /**
     * Kept so destroy() can reach the banner; stays null if creation failed or load() returned
     * early.
     */
    private var banner: Banner? = null

    override fun load() {
        CaldeDexLogger.debug(Category.loggerCategory) { "load()" }
        // The activity is only checked for presence, never passed on; if it has been collected,
        // the load fails at once with no code, type MISSING_ACTIVITY and no description, and
        // Moloco is not called.
        activityReference.get() ?: run {
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(null, "MISSING_ACTIVITY", null))
            return
        }

        // Mrec and Tablet each get their own factory; every other BannerSize value falls through
        // to the plain banner factory.
        if (bannerSize == BannerSize.Mrec) {
            Moloco.createMREC(
                loadParams.adUnitId,
                null,
                this
            )
        } else if (bannerSize == BannerSize.Tablet) {
            Moloco.createBannerTablet(
                loadParams.adUnitId,
                null,
                this
            )
        } else {
            Moloco.createBanner(
                loadParams.adUnitId,
                null,
                this
            )
        }
    }

    // Called by Moloco once the banner has been created, or with an error if it could not be.
    override fun invoke(ad: Banner?, error: MolocoAdError.AdCreateError?) {
        // A null banner means creation failed; missing error fields fall back to code -100, type
        // UNKNOWN_ERROR and a generic description, so a null error yields RequestFailed(-100,
        // UNKNOWN_ERROR, "Moloco didn't return specific error").
        val banner = ad ?: run {
            val errorCode = error?.errorCode ?: -100
            val errorType = error?.name ?: "UNKNOWN_ERROR"
            val errorDescription =
                error?.description ?: "Moloco didn't return specific error"
            CaldeDexLogger.info(Category.loggerCategory) { "[Failure] onError/onNoFill: $errorType, $errorCode, $errorDescription" }
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    errorCode,
                    errorType,
                    errorDescription
                )
            )
            return
        }
        CaldeDexLogger.debug(Category.loggerCategory) { "invoke(ad)" }
        this.banner = banner
        // The bid response is what gets loaded; a success is reported with an empty
        // AdapterLoadInfo.
        banner.load(
            loadParams.bidResponse,
            object : AdLoad.Listener {
                override fun onAdLoadSuccess(ad: MolocoAd) {
                    CaldeDexLogger.debug(Category.loggerCategory) { "onAdLoadSuccess" }
                    loadListener?.onLoaded(AdapterLoadInfo())
                }

                override fun onAdLoadFailed(ad: MolocoAdError) {
                    CaldeDexLogger.info(Category.loggerCategory) { ad.errorMessage() }
                    // The code is the ordinal of the Moloco error type, so it follows the
                    // declaration order of that enum rather than a numeric code from Moloco.
                    loadListener?.onFailedToLoad(
                        AdapterLoadError.RequestFailed(
                            ad.errorType.ordinal,
                            ad.errorType.name,
                            ad.description
                        )
                    )
                }
            }
        )

        // Attached right after the load starts, so show events are wired before the banner is
        // published as view.
        banner.setAdShowListener(object : BannerAdShowListener {
            override fun onAdClicked(ad: MolocoAd) {
                CaldeDexLogger.debug(Category.loggerCategory) { "onAdClicked" }
                showListener?.onClicked()
            }

            override fun onAdHidden(ad: MolocoAd) {
                CaldeDexLogger.debug(Category.loggerCategory) { "onAdHidden" }
                showListener?.onDismissed()
            }

            override fun onAdShowFailed(ad: MolocoAdError) {
                CaldeDexLogger.error(Category.loggerCategory) { ad.errorMessage() }
                showListener?.onFailedToShow(
                    AdapterShowError.ShowFailed(
                        ad.errorType.ordinal,
                        ad.errorType.name
                    )
                )
            }

            // Only logged here; nothing is sent to showListener for a successful show.
            override fun onAdShowSuccess(ad: MolocoAd) {
                CaldeDexLogger.debug(Category.loggerCategory) { "onAdShowSuccess" }
            }
        })

        // Assigning the Banner to a View property means the Moloco banner is itself the view the
        // host attaches.
        view = banner
    }

    override fun destroy() {
        CaldeDexLogger.debug(Category.loggerCategory) { "[Logging] destroy()" }
        // The show listener is removed first so later display events are not forwarded; the banner
        // is destroyed only if it implements Destroyable.
        banner?.setAdShowListener(null)
        (banner as? Destroyable)?.destroy()
    }
}
