/*
 * Runs one rewarded-ad flow on the CaldeDex SDK. newInstance creates the helper only once: it
 * starts the SDK with the user's id, registers a listener and loads the configured placement.
 * sendAdAction stores the request data, then does one of three things: grants the reward at once,
 * shows a ready ad, or ends the attempt unrewarded and reports the ad as unavailable. SDK
 * callbacks fill the shared dataModel with impression data, post click and reward actions to the
 * server, and on dismissal publish REWARDED or NOT_REWARDED, then CLOSED and NONE.
 */
package com.galvibex.android.app.helper

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.drabenex.caldedex.core.api.entities.ConsentInformation
import com.drabenex.caldedex.core.api.entities.ImpressionData
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.api.entities.ShowError
import com.drabenex.caldedex.core.api.entities.UserProperties
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.AppsFlyerUtils
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.weldedor.android.caldedex.core.api.RewardedAds
import com.weldedor.android.caldedex.core.api.CaldeDexAds

import timber.log.Timber

/**
 * Rewarded-video helper backed by the CaldeDex SDK; state changes reach observers through the
 * LiveData in state.
 */
class X3MRewardedVideoHelper : RewardedVideoHelper() {

    /**
     * Set only by onEarnedReward and read by onDismissed to choose the outcome. It is cleared at
     * each new request and after each dismissal, so a reward from one ad cannot count for the
     * next.
     */
    private var rewardEarned = false
    /**
     * Assigned only in newInstance, so a helper built any other way throws on the show or toast
     * paths.
     */
    private lateinit var activity: Activity

    /**
     * Readiness is asked of the SDK's shared rewarded instance, not tracked by this object.
     */
    override fun isAdAvailable(): Boolean {
        return CaldeDexAds.rewarded.isReady()
    }

    override fun sendAdAction(dataModel: AdSaveActionRpcRequest.Companion.DataModel?) {
        // Reset first so a leftover reward flag cannot mark this request as rewarded.
        rewardEarned = false
        this.dataModel = dataModel
        // Kept apart from dataModel because onClicked overwrites dataModel.adAction with the click
        // action. onEarnedReward restores it from here before reporting.
        this.dataModel?.let { this.adAction = it.adAction }

        // Ad-free users get the reward right away, except for in-game placements
        if (Utility.areAdsDisabled() && dataModel?.adPlace != AdSaveActionRpcRequest.AD_PLACE_IN_GAME) {
            state.postValue(State.REWARDED)
            // The 500 ms delay lets observers handle REWARDED before the closing states arrive.
            Handler().postDelayed({
                state.postValue(State.CLOSED)
                state.postValue(State.NONE)
            }, 500)
        } else {
            if (isAdAvailable()) {
                // Showing hands control to the listener; the result state comes from onDismissed,
                // not from this method.
                CaldeDexAds.rewarded.show(activity)
            } else {
                Toast.makeText(activity, activity.getString(R.string.text_ad_is_not_available_right_now),
                        Toast.LENGTH_LONG).show()

                // No ad was shown, so no dismiss callback will end it: it ends unrewarded here
                // (observers waiting for the result detach), then closes and resets after 1 s.
                state.postValue(State.NOT_REWARDED)
                Handler().postDelayed({
                    state.postValue(State.CLOSED)
                    state.postValue(State.NONE)
                }, 1000)

                // Flags the request as unavailable and sends it so the server records the failed
                // attempt. Nothing is sent when no dataModel was supplied.
                this.dataModel?.let {
                    it.adUnavailable = true
                    val request = AdSaveActionRpcRequest(it)
                    ApiManager.makeApiCall(apiService!!.baseRequest(request), BaseListener(this))
                }
            }
        }
    }

    companion object {
        /**
         * A non-null helper is returned untouched, so SDK startup, listener registration and
         * loading happen only on the first call. Later activity and apiService arguments are
         * ignored.
         */
        fun newInstance(rewardedVideoHelper: RewardedVideoHelper?, activity: Activity,
                        apiService: ApiNewService?): RewardedVideoHelper {
            Timber.v("REWARDED - newInstance %s", DateUtils.getServerTimeIso())
            if (rewardedVideoHelper == null) {
                val helper = X3MRewardedVideoHelper()
                helper.state = MutableLiveData()
                helper.dataModel = null
                helper.adAction = null
                helper.apiService = apiService
                helper.activity = activity

                val appKey = activity.getString(R.string.x3m_app_key)
                val loggedInUser = Profile.getLoggedInUser()
                // Logged-out users are reported to the SDK as "0".
                val userId = if (loggedInUser == null) {
                    "0"
                } else {
                    loggedInUser.id.toString()
                }

                CaldeDexAds.startWith(activity, appKey, InitSettings(
                        UserProperties(userId),
                        ConsentInformation(true, null, null, false),
                        null, "1.15.0.0", false),
                        { initResult ->
                            Log.d("Presenter", "X3M initialized: $initResult")
                        })

                // Callbacks read helper.dataModel when they fire, so they report against whatever
                // request sendAdAction set most recently.
                CaldeDexAds.rewarded.addListener(object : RewardedAds.Listener {
                    // Holds the latest impression so the click, reward and show callbacks can name
                    // the ad network; it is null until onImpression runs.
                    var adInfo: ImpressionData? = null

                    override fun onClicked(placementId: String) {
                        helper.dataModel?.let {
                            // Replaces the requested action with the click action; onEarnedReward
                            // puts the stored one back.
                            it.adAction = AdSaveActionRpcRequest.AD_ACTION_CLICK
                            it.adNetwork = adInfo?.adNetwork
                            val request = AdSaveActionRpcRequest(it)
                            ApiManager.makeApiCall(helper.apiService!!.baseRequest(request), BaseListener(helper))
                        }
                        AppsFlyerUtils.trackAdClick(AppController.appContext, AppsFlyerUtils.AD_REWARDED)
                    }

                    override fun onDismissed(placementId: String) {
                        // The flag decides the result because dismissal arrives whether or not the
                        // reward was earned.
                        if (helper.rewardEarned) {
                            helper.state.postValue(State.REWARDED)
                        } else {
                            helper.state.postValue(State.NOT_REWARDED)
                        }

                        helper.rewardEarned = false

                        // The one-second delay matches the unavailable path in sendAdAction,
                        // giving observers time to act on the result.
                        Handler().postDelayed({
                            helper.state.postValue(State.CLOSED)
                            helper.state.postValue(State.NONE)
                        }, 1000)
                    }

                    override fun onEarnedReward(placementId: String) {
                        helper.rewardEarned = true

                        // Analytics and the reward report run only once an impression has been
                        // recorded. If adInfo is still null, only the flag is set.
                        adInfo?.let {
                            helper.dataModel?.adNetwork = it.adNetwork
                            FirebaseAnalyticsUtils.logAdImpression(activity, it.adNetwork, "rewarded", it.revenue)
                            val bundle = Bundle()
                            FirebaseAnalyticsUtils.logEvent2(AppController.appContext, "ad_played", bundle)
                            // Sets the stored "pref_play_time_from_last_ad" value back to 0 after
                            // a rewarded play.
                            PrefsUtils.putIntPref(0, "pref_play_time_from_last_ad")

                            helper.dataModel?.let { dataModel ->
                                dataModel.adAction = helper.adAction
                                val request = AdSaveActionRpcRequest(dataModel)
                                ApiManager.makeApiCall(helper.apiService!!.baseRequest(request), BaseListener(helper))
                            }
                        }
                    }

                    // Only logs; no state is posted here.
                    override fun onFailedToShow(placementId: String, showError: ShowError) {
                        Log.d("Presenter", "Rewarded failed to show, $placementId: ${showError.message}")
                    }

                    override fun onImpression(placementId: String, impressionData: ImpressionData) {
                        adInfo = impressionData

                        // Copied into dataModel so the reward report sent later carries eCPM,
                        // revenue and network.
                        helper.dataModel?.adEcpm = impressionData.ecpm
                        helper.dataModel?.adRevenue = impressionData.revenue
                        helper.dataModel?.adNetwork = impressionData.adNetwork

                        // Any exception from attribution or analytics is swallowed, so the
                        // impression values above stay set either way.
                        try {
                            AppsFlyerUtils.trackRevenue(activity, impressionData, helper.dataModel?.adPlace)

                            val revenue = impressionData.revenue
                            val bundle = Bundle()
                            bundle.putDouble("value", revenue.toDouble())
                            FirebaseAnalyticsUtils.logEvent2(activity, "ad_revenue", bundle)
                        } catch (exception: Exception) {}
                    }

                    override fun onLoaded(placementId: String, loadResult: LoadResult) {
                        Log.d("Presenter", "Rewarded loaded. Placement $placementId, result: $loadResult")
                    }

                    override fun onShowed(placementId: String) {
                        AppsFlyerUtils.trackAdView(AppController.appContext, AppsFlyerUtils.AD_REWARDED)
                        // Uses "X3M" as the network when no impression data has arrived yet.
                        helper.dataModel?.adNetwork = adInfo?.adNetwork ?: "X3M"
                    }
                })
                // Loading starts after the listener is registered, so onLoaded is received. The
                // placement id comes from resources.
                CaldeDexAds.rewarded.load(activity.getString(R.string.x3m_rewarded_ad_placement))

                return helper
            }
            return rewardedVideoHelper
        }
    }

}
