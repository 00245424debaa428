/*
 * Drives the CaldeDex interstitial for one placement and reports each view and click to the
 * backend. logAdAction is the entry point: it checks that ads are enabled and that the player's
 * finished level is high enough, stores the action data, then shows a ready ad or starts loading
 * one. The listener registered in init fills that stored data from impressions and sends it as a
 * view or click request. After a dismissal, the listener loads the next ad.
 */
package com.galvibex.android.app.helper

import android.app.Activity
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.drabenex.caldedex.core.api.entities.ImpressionData
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.api.entities.ShowError
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.utility.AppsFlyerUtils
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.weldedor.android.caldedex.core.api.InterstitialAds
import com.weldedor.android.caldedex.core.api.CaldeDexAds

import timber.log.Timber

@StabilityInferred(parameters = 0)
class X3MInterstitialAdHelper(
    val activity: Activity,
    val apiService: ApiNewService
) : InterstitialAdHelper(activity, apiService) {

    init {
        CaldeDexAds.interstitial.addListener(object : InterstitialAds.Listener {

            // Holds the last impression received; its network is copied onto click and view
            // requests, so it is null until an impression arrives.
            var adInfo: ImpressionData? = null


            override fun onClicked(placementId: String) {
                // No request is sent when logAdAction has not stored action data, but the
                // AppsFlyer click below is still tracked.
                if (saveActionData != null) {
                    saveActionData!!.adNetwork = adInfo?.adNetwork
                    saveActionData!!.adAction = AdSaveActionRpcRequest.AD_ACTION_CLICK
                    AdSaveActionRpcRequest(saveActionData!!).also {
                        ApiManager.makeApiCall(apiService.baseRequest(it), LogAdActionCallback())
                    }
                }
                AppsFlyerUtils.trackAdClick(AppController.appContext, AppsFlyerUtils.AD_INTERSTITIAL)

            }

            override fun onDismissed(placementId: String) {
                // Load the next ad and reset the play time counted since the last ad
                show()
                PrefsUtils.putIntPref(0, "pref_play_time_from_last_ad")
            }

            override fun onFailedToShow(placementId: String, showError: ShowError) {
            }

            override fun onImpression(placementId: String, impressionData: ImpressionData) {
                adInfo = impressionData
                // These ?. updates are skipped when no action data is stored, while the AppsFlyer
                // and Firebase events below are still logged.
                saveActionData?.adEcpm = impressionData.ecpm
                saveActionData?.adRevenue = impressionData.revenue
                saveActionData?.adNetwork = impressionData.adNetwork
                AppsFlyerUtils.trackAdView(AppController.appContext, AppsFlyerUtils.AD_INTERSTITIAL)
                FirebaseAnalyticsUtils.logAdImpression(activity, impressionData.adNetwork,
                    "interstitial", impressionData.revenue)
                val bundle = Bundle()
                bundle.putDouble("value", impressionData.revenue.toDouble())
                FirebaseAnalyticsUtils.logEvent2(activity, "ad_revenue", bundle)
            }

            override fun onLoaded(placementId: String, loadResult: LoadResult) {
            }

            override fun onShowed(placementId: String) {
                Timber.d("")

                // Uses the same request path as onClicked, but tags the request as a view.
                if (saveActionData != null) {
                    saveActionData!!.adNetwork = adInfo?.adNetwork
                    saveActionData!!.adAction = AdSaveActionRpcRequest.AD_ACTION_VIEW
                    AdSaveActionRpcRequest(saveActionData!!).also {
                        ApiManager.makeApiCall(apiService.baseRequest(it), LogAdActionCallback())
                    }
                }
            }
        })
    }

    /** The between-games placement (the app-return ad has its own). */
    fun getPlacement(): String = activity.getString(R.string.x3m_interstitial_ad_placement)

    override fun isReady(): Boolean {
        return CaldeDexAds.interstitial.isReady(getPlacement())
    }

    /**
     * Despite its name, this only requests a load; the ad is displayed in logAdAction once isReady
     * reports true.
     */
    override fun show() {
        CaldeDexAds.interstitial.load(getPlacement())
    }

    companion object {
        /**
         * Returns the given helper when present, so repeated calls reuse it instead of
         * constructing another instance, since each new instance registers another listener on the
         * shared interstitial.
         */
        fun newInstance(
            adHelper: InterstitialAdHelper?,
            activity: Activity,
            apiService: ApiNewService
        ): InterstitialAdHelper = adHelper
            ?: run {
                X3MInterstitialAdHelper(activity, apiService)
            }

    }

    override fun logAdAction(dataModel: AdSaveActionRpcRequest.Companion.DataModel?) {
        if (!Utility.areAdsDisabled()) {
            // Example: with the remote threshold at 5 and finished_level at 3, the call does
            // nothing, not even a load. If finished_level was never saved, it counts as 1, which
            // passes the default threshold of 0.
            val levelToShow = RemoteConfig.getIntValue("ads_min_user_lvl_standalone", 0)
            if (PrefsUtils.getIntPref(
                    "finished_level",
                    1
                ) >= levelToShow
            ) {
                // Stored before showing so that the listener callbacks for this ad see it.
                saveActionData = dataModel
                if (isReady()) {
                    CaldeDexAds.interstitial.show(getPlacement(), activity)
                } else {
                    show()
                }
            }
        }
    }
}
