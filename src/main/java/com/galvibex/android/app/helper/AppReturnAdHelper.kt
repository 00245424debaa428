/*
 * Shows an interstitial ad when the user returns to the app, gated by a global ad switch, a remote
 * config flag and a cooldown stored in preferences. newInstance creates the helper and starts
 * loading the ad at once. Later, logAdAction checks shouldShowReturnAd and either shows the loaded
 * ad and records the time, or starts a new load.
 */
package com.galvibex.android.app.helper

import android.app.Activity

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.weldedor.android.caldedex.core.api.CaldeDexAds

import timber.log.Timber

class AppReturnAdHelper(val activity: Activity, val apiService: ApiNewService) : InterstitialAdHelper(activity, apiService) {

    companion object {
        private const val KEY_PREF_LAST_RETURN_AD_TIMESTAMP = "pref_last_return_ad_timestamp"
        /**
         * Holds the helper last created by newInstance, which getInstance reads back.
         */
        private var instance: AppReturnAdHelper? = null

        fun newInstance(existingHelper: AppReturnAdHelper?, activity: Activity, apiService: ApiNewService): AppReturnAdHelper {
            // An existing helper is returned unchanged and is not reloaded.
            return if (existingHelper != null) existingHelper else AppReturnAdHelper(activity, apiService).also {
                instance = it
                it.show()
            }
        }

        fun getInstance(): AppReturnAdHelper? = instance

        fun shouldShowReturnAd(): Boolean {
            if (Utility.areAdsDisabled()) {
                Timber.d("Return ad blocked - ads disabled globally")
                return false
            }
            if (!RemoteConfig.getBooleanValue("app_show_return_ad")) {
                Timber.d("Return ad blocked - return ads disabled in config")
                return false
            }
            val lastShown = PrefsUtils.getLongPref(KEY_PREF_LAST_RETURN_AD_TIMESTAMP)
            val currentTime = System.currentTimeMillis()
            // cooldown is configured in seconds
            val cooldown = RemoteConfig.getIntValue("app_return_ad_time", 180) * 1000L
            val timeSinceLastAd = currentTime - lastShown
            Timber.d("Return ad cooldown check: lastShown=$lastShown, current=$currentTime, cooldown=${cooldown}, timeSince=$timeSinceLastAd")
            if (timeSinceLastAd < cooldown) {
                Timber.d("Return ad blocked - cooldown not expired")
                return false
            }
            return true
        }

    }

    fun getPlacement(): String {
        return activity.getString(R.string.x3m_return_interstitial_ad_placement)
    }

    override fun show() {
        // Only the config flag is checked here; the global ad switch and the cooldown apply when
        // showing.
        if (RemoteConfig.getBooleanValue("app_show_return_ad")) {
            Timber.d("Loading return ad for placement: ${getPlacement()}")
            try {
                CaldeDexAds.interstitial.load(getPlacement())
            } catch (e: Exception) {
            }
        }
    }

    override fun isReady(): Boolean {
        return CaldeDexAds.interstitial.isReady(getPlacement())
    }

    override fun logAdAction(dataModel: AdSaveActionRpcRequest.Companion.DataModel?) {
        val canShow = shouldShowReturnAd()
        if (!canShow) {
            Timber.d("Return ad should not be shown - conditions not met")
            return
        }
        if (isReady()) {
            Timber.d("Showing return ad for placement: ${getPlacement()}")
            CaldeDexAds.interstitial.show(getPlacement(), activity)
            // The timestamp is stored only after a show call, so the cooldown counts from the last
            // displayed ad.
            PrefsUtils.putLongPref(System.currentTimeMillis(), KEY_PREF_LAST_RETURN_AD_TIMESTAMP)
        } else {
            Timber.d("Return ad not ready, loading...")
            // This only loads the ad; it can be shown on a later logAdAction call once ready.
            show()
        }
    }
}
