/*
 * Decides whether an interstitial ad may run in a game, using remote config limits and stored
 * counters, and runs rewarded videos whose result goes back to the game. showGameAd stores the
 * message helper and message id, then registers adObserver on the rewarded video state and sends a
 * view action. When the video ends in either outcome, adObserver removes itself and calls
 * onRewardedVideoCompleted, which reads the stored helper and id. These fields are shared, so
 * calling showGameAd again before a reply is sent replaces the id that the reply will carry.
 */
package com.galvibex.android.app.utility.game

import androidx.lifecycle.Observer
import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.gamewebview.SendMessageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Helper Class for Game Ads
 */
class AdGameHelper {
    lateinit var sendMessageHelper: SendMessageHelper
    var videoMessageId = 0

    /**
     * These remote config values are read once, when the helper is built; ads count as enabled
     * only when ads_enabled equals 1.
     */
    var adsEnabled: Boolean = RemoteConfig.getIntValue("ads_enabled") == 1
    var adsShownSessionLimit = RemoteConfig.getIntValue("ads_limit_session")
    var adsMinGameplayTime = RemoteConfig.getIntValue("ads_min_gameplay_time_standalone")


    /**
     * Returns early when ads are off, when play time since the last ad is below the minimum, or
     * when the stored count has reached the session limit; for example, a limit of 3 with a count
     * of 3 skips the ad.
     */
    fun checkAndShowAd(gameId: Int) {
        val shownAdCounter = PrefsUtils.getIntPref("pref_ads_shown_session_limit")
        val timeFromLastAd = PrefsUtils.getIntPref("pref_play_time_from_last_ad")
        if (!adsEnabled || (timeFromLastAd < adsMinGameplayTime) || (shownAdCounter >= adsShownSessionLimit))
            return
        // Nothing happens when no interstitial helper is set.
        AppController.interstitialAdHelper?.run {
            if (isReady()) {
                logAdAction(
                    AdSaveActionRpcRequest.Companion.DataModel(
                        gameId,
                        null,
                        AdSaveActionRpcRequest.AD_TYPE_INTERESTITIAL,
                        AdSaveActionRpcRequest.AD_PLACE_IN_GAME,
                        AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE, 0, 1f, false
                    )
                )
                //we count total ads shown
                PrefsUtils.putIntPref(
                    PrefsUtils.getIntPref("pref_ads_shown_session_limit") + 1,
                    "pref_ads_shown_session_limit"
                )
            } else {
                show()
            }
        }

    }

    fun showGameAd(
        messageId: Int,
        gameId: Int,
        sendMessageHelper: SendMessageHelper
    ) {
        this.sendMessageHelper = sendMessageHelper
        videoMessageId = messageId
        // The main dispatcher is used because LiveData's observeForever must be called on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            // The !! operator throws if no rewarded video helper is set.
            AppController.rewardedVideoHelper!!.run {
                // If the state already holds a value, observeForever delivers it at once, so a
                // terminal state left over from an earlier video would complete this request right
                // away.
                state.observeForever(adObserver)
                sendAdAction(
                    AdSaveActionRpcRequest.Companion.DataModel(
                        gameId,
                        AdSaveActionRpcRequest.Companion.AD_ACTION_VIEW,
                        AdSaveActionRpcRequest.AD_TYPE_REWARDED,
                        AdSaveActionRpcRequest.AD_PLACE_IN_GAME,
                        AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE, 0, 1f, false
                    )
                )
            }
        }
    }

    /**
     * Observer of the rewarded video state; stops observing once the video ends and tells the game whether it was rewarded.
     */
    var adObserver: Observer<RewardedVideoHelper.State> = object : Observer<RewardedVideoHelper.State> {
        override fun onChanged(state: RewardedVideoHelper.State) {
            // Only the two terminal states end observation; every other state is ignored and the
            // observer stays registered.
            when (state) {
                RewardedVideoHelper.State.REWARDED -> {
                    // The observer removes itself before replying, so later state changes cannot
                    // send a second response.
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    this@AdGameHelper.onRewardedVideoCompleted(true)
                }
                RewardedVideoHelper.State.NOT_REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    this@AdGameHelper.onRewardedVideoCompleted(false)
                }
                else -> {
                }
            }
        }
    }


    /**
     * The response is sent only when the helper is ready; otherwise it is dropped. A reward is
     * reported as videoPlayed 1, a video closed without one as 0.
     */
    private fun onRewardedVideoCompleted(rewarded: Boolean) = with(sendMessageHelper) {
        if (isReady)
            sendResponse(
                SendMessageHelper.Response.Builder()
                    .setMessageId(videoMessageId)
                    .setVideoPlayed(if (rewarded) 1 else 0).setIncludeData(true)
            )
    }

}
