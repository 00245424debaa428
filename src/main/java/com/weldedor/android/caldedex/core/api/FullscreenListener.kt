package com.weldedor.android.caldedex.core.api

import com.drabenex.caldedex.core.api.entities.ImpressionData
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.api.entities.ShowError

/**
 * Implementers must handle onShowed, onFailedToShow and onDismissed; onClicked, onImpression and
 * onLoaded default to doing nothing. InterstitialAds calls onFailedToShow with an empty
 * placementId when a show without a placement fails.
 */
public interface FullscreenListener {
    /**
     * This event is used to notify the client when the ad is fully displayed over the screen.
     */
    public fun onShowed(placementId: String)

    /**
     * This event is used to notify when, for any reason, the ad couldn't be displayed or started.
     */
    public fun onFailedToShow(placementId: String, showError: ShowError)

    /**
     * This event is used to notify the client when user clicks on the ad.
     */
    public fun onClicked(placementId: String) {
        // No-op
    }

    /**
     * This event is used to notify the client when an impression occurs.
     */
    public fun onImpression(placementId: String, impressionData: ImpressionData) {
        // No op
    }

    /**
     * This event is used to notify the client when the ad is dismissed.
     */
    public fun onDismissed(placementId: String)

    /**
     * This event is used to notify the success of the ad load.
     */
    public fun onLoaded(placementId: String, loadResult: LoadResult) {
        // No op
    }
}
