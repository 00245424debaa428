/*
 * Callback contract for showing content: implementers must handle the shown, failed-to-show and
 * dismissed events, while the click and impression callbacks default to no-ops.
 */
package com.drabenex.caldedex.core.api.listeners

import com.drabenex.caldedex.core.api.entities.ImpressionData
import com.drabenex.caldedex.core.api.entities.ShowError

public interface ShowListener {
    public fun onShowed()

    public fun onFailedToShow(showError: ShowError)

    public fun onClicked() {
        // No-op by default
    }

    public fun onImpression(impressionData: ImpressionData) {
        // No-op by default
    }

    public fun onDismissed()
}
