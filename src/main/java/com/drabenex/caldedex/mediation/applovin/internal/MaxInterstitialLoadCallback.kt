/*
 * Connects the interstitial's load callbacks to the coroutine suspended in
 * MaxInterstitialLoader.load. On success the extracted details are stored on the loader as bid and
 * the coroutine resumes with them. On failure it resumes with the request error.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import com.applovin.mediation.MaxAd
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.map
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.SafeContinuation

internal class MaxInterstitialLoadCallback(
    private val interstitial: MaxInterstitialLoader,
    private val continuation: SafeContinuation<Either<AdapterLoadError, AdLoadDetails>>,
) : MaxInterstitial.MaxInterstitialAdListener {
    override fun onLoaded(ad: MaxAd) {
        val result = AdInfoFormatter.extract(ad)
        // This runs only on a successful extraction; if extraction fails, bid keeps its previous
        // value.
        result.map {
            interstitial.bid = it
        }
        // This resumes after bid is assigned, so the caller never sees a success with bid unset.
        continuation.resume(result)
    }

    override fun onLoadFailed(failure: AdapterLoadError.RequestFailed) {
        continuation.resume(failure.error())
    }
}
