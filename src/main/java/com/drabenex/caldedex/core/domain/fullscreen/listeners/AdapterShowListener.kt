package com.drabenex.caldedex.core.domain.fullscreen.listeners

import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError

/**
 * Receives what happens to an adapter's ad once it is shown. onNetworkImpression is called by
 * networks that report their own impressions.
 */
interface AdapterShowListener {
    fun onShowed()

    fun onFailedToShow(error: AdapterShowError)

    fun onClicked()

    fun onDismissed()

    fun onNetworkImpression(impressionInfo: AdapterImpressionInfo = AdapterImpressionInfo())
}
