package com.weldedor.android.caldedex.core.api

import android.app.Activity
import com.drabenex.caldedex.core.api.Interstitial
import com.drabenex.caldedex.core.api.entities.ShowError
import com.drabenex.caldedex.core.domain.core.onFailure
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.weldedor.android.caldedex.core.fullscreen.FullscreenAds
import com.weldedor.android.caldedex.core.fullscreen.FullscreenEventNotifier

/**
 * Forwards load, isReady and show to FullscreenAds. Only show failures are handled here: each one
 * is logged, then sent to listeners through onFailedToShow.
 */
public class InterstitialAds internal constructor(
    private val eventNotifier: FullscreenEventNotifier<Listener>,
    private val interstitialAds: FullscreenAds<Interstitial>
) {

    /**
     * Adds a listener to listen to different events associated with the Interstitial ad
     * @param listener Listener of the Interstitial ad
     */
    public fun addListener(listener: Listener) {
        CaldeDexLogger.debug(Category.interstitialAds) { addListenerMessage() }
        eventNotifier.addListener(listener)
    }

    /**
     * Starts loading an ad to show it when it's ready
     * @param placementId ID related to the advertising unit
     */
    public fun load(placementId: String) {
        CaldeDexLogger.info(Category.interstitialAds) { loadMessage(placementId) }
        interstitialAds.load(placementId)
    }

    /**
     * Used to know whether the ad of the associated placement ID is ready to show
     * @param placementId ID related to the advertising unit
     */
    public fun isReady(placementId: String): Boolean {
        val ready = interstitialAds.isReady(placementId)
        CaldeDexLogger.info(Category.interstitialAds) { isReadyMessage(placementId, ready) }
        return ready
    }

    /**
     * Used to know whether there is any Interstitial ad associated to any placement ID to show
     */
    public fun isReady(): Boolean {
        // True if any placement has an interstitial ready, with no placement named.
        val ready = interstitialAds.isReady()
        CaldeDexLogger.info(Category.interstitialAds) { anyReadyMessage(ready) }
        return ready
    }

    /**
     * Shows Interstitial Ad associated to a specific placement ID
     * @param placementId ID related to the advertising unit
     * @param activity App's activity from which the ad is shown
     */
    public fun show(placementId: String, activity: Activity) {
        CaldeDexLogger.info(Category.interstitialAds) { showForPlacementMessage(placementId) }
        // The failure reaches listeners right here, in the same call, carrying the placementId the
        // caller asked for.
        interstitialAds.show(placementId, activity).onFailure { showError ->
            logShowError(placementId, showError)
            eventNotifier.onFailedToShow(placementId, showError)
        }
    }

    /**
     * Shows any of the Interstitial ads associated to any placement ID that is ready
     * @param activity App's activity from which the ad is shown
     */
    public fun show(activity: Activity) {
        CaldeDexLogger.info(Category.interstitialAds) { showAnyMessage() }
        // No placement was named, so the failure is logged and reported with an empty placementId.
        interstitialAds.show(activity).onFailure { showError ->
            logShowError("", showError)
            eventNotifier.onFailedToShow("", showError)
        }
    }

    /**
     * Shows Interstitial Ad associated to a specific placement ID linked to a specific AdSpace
     * @param placementId ID related to the advertising unit
     * @param activity App's activity from which the ad is shown
     * @param adSpace The AdSpace to be used
     */
    public fun show(placementId: String, activity: Activity, adSpace: String) {
        CaldeDexLogger.info(Category.interstitialAds) { showWithAdSpaceMessage(placementId, adSpace) }
        // Same failure path as show without adSpace; adSpace shows up only in the info log.
        interstitialAds.show(placementId, activity, adSpace).onFailure { showError ->
            logShowError(placementId, showError)
            eventNotifier.onFailedToShow(placementId, showError)
        }
    }

    /**
     * Shows any of the Interstitial ads associated to any placement ID that is ready and is linked to a specific AdSpace
     * @param activity App's activity from which the ad is shown
     * @param adSpace The AdSpace to be used
     */
    public fun show(activity: Activity, adSpace: String) {
        CaldeDexLogger.info(Category.interstitialAds) { showAnyWithAdSpaceMessage(adSpace) }
        // Like show(activity), a failure is reported with an empty placementId.
        interstitialAds.show(activity, adSpace).onFailure { showError ->
            logShowError("", showError)
            eventNotifier.onFailedToShow("", showError)
        }
    }

    /**
     * Removes a Listener to listen to different events associated with the Interstitial ad.
     * @param listener Listener to remove
     */
    public fun removeListener(listener: Listener) {
        CaldeDexLogger.debug(Category.interstitialAds) { removeListenerMessage() }
        eventNotifier.removeListener(listener)
    }

    /**
     * Adds nothing to FullscreenListener. As its own type, FullscreenEventNotifier<Listener>
     * accepts only interstitial listeners.
     */
    public interface Listener : FullscreenListener

    private companion object {

        fun addListenerMessage() = "Called #addListener"

        fun loadMessage(placementId: String) = "Load ad with placementId $placementId"

        fun isReadyMessage(placementId: String, ready: Boolean) =
            "Is interstitial ready for placementId $placementId: $ready"

        fun showForPlacementMessage(placementId: String) =
            "Show interstitial for placementId $placementId"

        /**
         * This helper and the two below build the same text. Only the log level chosen in
         * logShowError tells the cases apart.
         */
        fun showErrorLoggedMessage(placementId: String, e: ShowError) =
            "Show error for placementId $placementId: $e"

        fun showAnyMessage() = "Show any interstitial"

        fun showErrorWarningMessage(placementId: String, e: ShowError) =
            "Show error for placementId $placementId: $e"

        fun showErrorMessage(placementId: String, e: ShowError) =
            "Show error for placementId $placementId: $e"

        fun anyReadyMessage(ready: Boolean) = "Is any interstitial ready: $ready"

        fun showAnyWithAdSpaceMessage(adSpace: String) =
            "Show any interstitial with adSpace: $adSpace"

        fun showWithAdSpaceMessage(placementId: String, adSpace: String) =
            "Show interstitial for placementId $placementId with adSpace: $adSpace"

        fun removeListenerMessage() = "Called #removeListener"

        /**
         * NotRequested is logged as a warning and Loading only as info. Every other ShowError is a
         * warning.
         */
        private fun logShowError(placementId: String, e: ShowError) {
            when (e) {
                ShowError.NotRequested ->
                    CaldeDexLogger.warning(Category.interstitialAds) {
                        showErrorWarningMessage(placementId, e)
                    }
                ShowError.Loading ->
                    CaldeDexLogger.info(Category.interstitialAds) {
                        showErrorMessage(placementId, e)
                    }
                else ->
                    CaldeDexLogger.warning(Category.interstitialAds) {
                        showErrorLoggedMessage(placementId, e)
                    }
            }
        }
    }
}

/**
 * Every log line from this class carries the tag "SI-INTERSTITIAL".
 */
private val Category.Companion.interstitialAds: Category
    get() = Category("SI-INTERSTITIAL")
