/*
 * Implements the loader contract with no behavior: every property is fixed and every call is
 * ignored.
 */
package com.fyber.fairbid

import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.request.MediationRequest

/**
 * Loader that never loads: every query answers null and the state stays [LoaderState.REQUESTING].
 */
class EmptyMediationLoader : MediationLoader {
    override val currentloadPayout: Double? = null
    override val currentState: LoaderState = LoaderState.REQUESTING
    override val currentMediationRequest: MediationRequest? = null
    override val currentNetworkResult: LoaderResult? = null

    override fun loadAd(
        loaderMediationRequest: MediationRequest,
        actionBeforeLoad: (LoadAttempt) -> Unit
    ): NetworkResult? {
        // No network result is ever produced, and actionBeforeLoad is never invoked.
        return null
    }

    override fun invalidate() {
    }

    /**
     * Listeners are dropped, so nothing is ever notified.
     */
    override fun addStateChangedListener(listener: LoaderStateListener) {
    }
}
