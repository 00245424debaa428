package com.weldedor.android.caldedex.core.api

import android.app.Activity
import com.drabenex.caldedex.core.api.Rewarded
import com.drabenex.caldedex.core.api.entities.ShowError
import com.drabenex.caldedex.core.domain.core.doIfError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.weldedor.android.caldedex.core.fullscreen.FullscreenAds
import com.weldedor.android.caldedex.core.fullscreen.FullscreenEventNotifier

/**
 * Public entry point for rewarded ads. Each call logs under the "SI-REWARDED" category and then
 * delegates to the FullscreenAds. Show failures are also sent to listeners through the event
 * notifier.
 */
class RewardedAds
internal constructor(
    private val eventNotifier: FullscreenEventNotifier<Listener>,
    private val rewardedAds: FullscreenAds<Rewarded>
) {

    // Adds a reward event to the callbacks inherited from FullscreenListener.
    interface Listener : FullscreenListener {
        fun onEarnedReward(placementId: String)
    }

    /**
     * @param placementId: The unique ID of your placement.
     */
    fun show(placementId: String, activity: Activity) {
        CaldeDexLogger.info(Category("SI-REWARDED")) { showForPlacementMessage(placementId) }
        // A failed show is both logged and passed to listeners as onFailedToShow, so listeners see
        // the failure even though this method returns nothing.
        rewardedAds.show(placementId, activity).doIfError { error -> logShowError(placementId, error); eventNotifier.onFailedToShow(placementId, error); }
    }

    /**
     * Show any available rewarded.
     */
    fun show(activity: Activity) {
        CaldeDexLogger.info(Category("SI-REWARDED")) { showAnyMessage() }
        // With no placement ID, the error log and onFailedToShow both carry an empty string, so
        // listeners cannot tell which placement failed.
        rewardedAds.show(activity).doIfError { error -> logShowError("", error); eventNotifier.onFailedToShow("", error); }
    }

    /**
     * @param placementId: The unique ID of your placement.
     * @param adSpace: ID of the Ad Space.
     */
    fun show(placementId: String, activity: Activity, adSpace: String) {
        CaldeDexLogger.info(Category("SI-REWARDED")) { showWithAdSpaceMessage(placementId, adSpace) }
        // The ad space is only passed to the show call; the failure report still carries just the
        // placement ID.
        rewardedAds.show(placementId, activity, adSpace).doIfError { error -> logShowError(placementId, error); eventNotifier.onFailedToShow(placementId, error); }
    }

    /**
     * @param adSpace: ID of the Ad Space.
     */
    fun show(activity: Activity, adSpace: String) {
        CaldeDexLogger.info(Category("SI-REWARDED")) { showAnyWithAdSpaceMessage(adSpace) }
        // As with the show call that takes no placement ID, failures are reported with an empty
        // string.
        rewardedAds.show(activity,adSpace).doIfError { error -> logShowError("", error); eventNotifier.onFailedToShow("", error); }
    }

    /**
     * @param placementId: The unique ID of your placement.
     * @return: true: If you can display an ad immediately; otherwise, false.
     */
    fun isReady(placementId: String): Boolean =
        rewardedAds.isReady(placementId).also { ready ->
            CaldeDexLogger.info(Category("SI-REWARDED")) { isReadyMessage(placementId, ready) }
        }

    /**
     * @return: true: If you can display an ad immediately; otherwise, false.
     */
    fun isReady(): Boolean =
        rewardedAds.isReady().also { ready ->
            CaldeDexLogger.info(Category("SI-REWARDED")) { isAnyReadyMessage(ready) }
        }

    /**
     * Ask the SDK to pre-load a rewarded ad for a specific placement ID.
     * @param placementId: The unique ID of your placement.
     */
    fun load(placementId: String) {
        CaldeDexLogger.info(Category("SI-REWARDED")) { loadMessage(placementId) }
        rewardedAds.load(placementId)
    }

    /**
     * Registers a new listener for rewarded event notifications.
     *
     * @param listener The listener to be registered, which will receive notifications
     * when specific rewarded events occur.
     */
    fun addListener(listener: Listener) {
        CaldeDexLogger.debug(Category("SI-REWARDED")) { addListenerMessage() }
        eventNotifier.addListener(listener)
    }

    /**
     * Removes a registered listener.
     * @param listener The listener that must be removed.
     */
    fun removeListener(listener: Listener) {
        CaldeDexLogger.debug(Category("SI-REWARDED")) { removeListenerMessage() }
        eventNotifier.removeListener(listener)
    }

    // Only Loading is logged at info level. NotRequested and every other error are logged as
    // warnings, so the NotRequested branch gives the same result as the else branch.
    private fun logShowError(placementId: String, error: ShowError) {
        when (error) {
            ShowError.NotRequested ->
                CaldeDexLogger.warning(tag = Category("SI-REWARDED")) { showErrorMessage(placementId, error) }
            ShowError.Loading ->
                CaldeDexLogger.info(tag = Category("SI-REWARDED")) { showErrorMessage(placementId, error) }
            else ->
                CaldeDexLogger.warning(tag = Category("SI-REWARDED")) { showErrorMessage(placementId, error) }
        }
    }

    companion object {
        private fun loadMessage(placementId: String): String =
            "Load ad with placementId $placementId"

        private fun showForPlacementMessage(placementId: String): String =
            "Show rewarded for placementId $placementId"

        private fun showAnyWithAdSpaceMessage(adSpace: String): String =
            "Show any rewarded with adSpace: $adSpace"

        private fun addListenerMessage(): String = "Called #addListener"

        private fun removeListenerMessage(): String = "Called #removeListener"

        private fun showAnyMessage(): String = "Show any rewarded"

        private fun showWithAdSpaceMessage(placementId: String, adSpace: String): String =
            "Show rewarded for placementId $placementId with adSpace: $adSpace"

        private fun isReadyMessage(placementId: String, ready: Boolean): String =
            "Is rewarded ready for placementId $placementId: $ready"

        private fun isAnyReadyMessage(ready: Boolean): String =
            "Is any rewarded ready: $ready"

        private fun showErrorMessage(placementId: String, error: ShowError): String =
            "Show error for placementId $placementId: $error"
    }
}
