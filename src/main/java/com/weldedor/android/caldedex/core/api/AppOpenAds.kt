package com.weldedor.android.caldedex.core.api

import android.app.Activity
import com.drabenex.caldedex.core.api.AppOpen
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
public class AppOpenAds internal constructor(
    private val eventNotifier: FullscreenEventNotifier<Listener>,
    private val appOpenAds: FullscreenAds<AppOpen>
) {

    /**
     * Adds a listener to listen to different events associated with the App open ad
     * @param listener Listener of the App open ad
     */
    public fun addListener(listener: Listener) {
        CaldeDexLogger.debug(Category.appOpenAds) { addListenerMessage() }
        eventNotifier.addListener(listener)
    }

    /**
     * Starts loading an ad to show it when it's ready
     * @param placementId ID related to the advertising unit
     */
    public fun load(placementId: String) {
        CaldeDexLogger.info(Category.appOpenAds) { loadMessage(placementId) }
        appOpenAds.load(placementId)
    }

    /**
     * Used to know whether the ad of the associated placement ID is ready to show
     * @param placementId ID related to the advertising unit
     */
    public fun isReady(placementId: String): Boolean {
        val ready = appOpenAds.isReady(placementId)
        CaldeDexLogger.info(Category.appOpenAds) { isReadyMessage(placementId, ready) }
        return ready
    }

    /**
     * Used to know whether there is any App open ad associated to any placement ID to show
     */
    public fun isReady(): Boolean {
        // True if any placement has an app open ready, with no placement named.
        val ready = appOpenAds.isReady()
        CaldeDexLogger.info(Category.appOpenAds) { anyReadyMessage(ready) }
        return ready
    }

    /**
     * Shows App open Ad associated to a specific placement ID
     * @param placementId ID related to the advertising unit
     * @param activity App's activity from which the ad is shown
     */
    public fun show(placementId: String, activity: Activity) {
        CaldeDexLogger.info(Category.appOpenAds) { showForPlacementMessage(placementId) }
        // The failure reaches listeners right here, in the same call, carrying the placementId the
        // caller asked for.
        appOpenAds.show(placementId, activity).onFailure { showError ->
            logShowError(placementId, showError)
            eventNotifier.onFailedToShow(placementId, showError)
        }
    }

    /**
     * Shows any of the App open ads associated to any placement ID that is ready
     * @param activity App's activity from which the ad is shown
     */
    public fun show(activity: Activity) {
        CaldeDexLogger.info(Category.appOpenAds) { showAnyMessage() }
        // No placement was named, so the failure is logged and reported with an empty placementId.
        appOpenAds.show(activity).onFailure { showError ->
            logShowError("", showError)
            eventNotifier.onFailedToShow("", showError)
        }
    }

    /**
     * Shows App open Ad associated to a specific placement ID linked to a specific AdSpace
     * @param placementId ID related to the advertising unit
     * @param activity App's activity from which the ad is shown
     * @param adSpace The AdSpace to be used
     */
    public fun show(placementId: String, activity: Activity, adSpace: String) {
        CaldeDexLogger.info(Category.appOpenAds) { showWithAdSpaceMessage(placementId, adSpace) }
        // Same failure path as show without adSpace; adSpace shows up only in the info log.
        appOpenAds.show(placementId, activity, adSpace).onFailure { showError ->
            logShowError(placementId, showError)
            eventNotifier.onFailedToShow(placementId, showError)
        }
    }

    /**
     * Shows any of the App open ads associated to any placement ID that is ready and is linked to a specific AdSpace
     * @param activity App's activity from which the ad is shown
     * @param adSpace The AdSpace to be used
     */
    public fun show(activity: Activity, adSpace: String) {
        CaldeDexLogger.info(Category.appOpenAds) { showAnyWithAdSpaceMessage(adSpace) }
        // Like show(activity), a failure is reported with an empty placementId.
        appOpenAds.show(activity, adSpace).onFailure { showError ->
            logShowError("", showError)
            eventNotifier.onFailedToShow("", showError)
        }
    }

    /**
     * Removes a Listener to listen to different events associated with the App open ad.
     * @param listener Listener to remove
     */
    public fun removeListener(listener: Listener) {
        CaldeDexLogger.debug(Category.appOpenAds) { removeListenerMessage() }
        eventNotifier.removeListener(listener)
    }

    /**
     * Adds nothing to FullscreenListener. As its own type, FullscreenEventNotifier<Listener>
     * accepts only app open listeners.
     */
    public interface Listener : FullscreenListener

    private companion object {

        fun addListenerMessage() = "Called #addListener"

        fun loadMessage(placementId: String) = "Load ad with placementId $placementId"

        fun isReadyMessage(placementId: String, ready: Boolean) =
            "Is app open ready for placementId $placementId: $ready"

        fun showForPlacementMessage(placementId: String) =
            "Show app open for placementId $placementId"

        /**
         * This helper and the two below build the same text. Only the log level chosen in
         * logShowError tells the cases apart.
         */
        fun showErrorLoggedMessage(placementId: String, e: ShowError) =
            "Show error for placementId $placementId: $e"

        fun showAnyMessage() = "Show any app open"

        fun showErrorWarningMessage(placementId: String, e: ShowError) =
            "Show error for placementId $placementId: $e"

        fun showErrorMessage(placementId: String, e: ShowError) =
            "Show error for placementId $placementId: $e"

        fun anyReadyMessage(ready: Boolean) = "Is any app open ready: $ready"

        fun showAnyWithAdSpaceMessage(adSpace: String) =
            "Show any app open with adSpace: $adSpace"

        fun showWithAdSpaceMessage(placementId: String, adSpace: String) =
            "Show app open for placementId $placementId with adSpace: $adSpace"

        fun removeListenerMessage() = "Called #removeListener"

        /**
         * NotRequested is logged as a warning and Loading only as info. Every other ShowError is a
         * warning.
         */
        private fun logShowError(placementId: String, e: ShowError) {
            when (e) {
                ShowError.NotRequested ->
                    CaldeDexLogger.warning(Category.appOpenAds) {
                        showErrorWarningMessage(placementId, e)
                    }
                ShowError.Loading ->
                    CaldeDexLogger.info(Category.appOpenAds) {
                        showErrorMessage(placementId, e)
                    }
                else ->
                    CaldeDexLogger.warning(Category.appOpenAds) {
                        showErrorLoggedMessage(placementId, e)
                    }
            }
        }
    }
}

/**
 * Every log line from this class carries the tag "SI-APPOPEN".
 */
private val Category.Companion.appOpenAds: Category
    get() = Category("SI-APPOPEN")
