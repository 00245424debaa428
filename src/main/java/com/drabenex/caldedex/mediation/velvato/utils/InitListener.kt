/*
 * Turns the SDK's start callbacks into the result of a suspended call. Per-network start and
 * failure events are only logged and never finish the wait. mediationStarted resumes the
 * continuation with success, and mediationFailedToStart resumes it with an Initialization error.
 * The elapsed time logged on success is measured from the startInitTime that the caller passes in.
 */
package com.drabenex.caldedex.mediation.velvato.utils

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.fyber.fairbid.ads.FairBidListener
import com.fyber.fairbid.ads.mediation.MediatedNetwork

internal class InitListener(
    private val safeContinuation: SafeContinuation<Either<AdapterLoadError, Unit>>,
    private val startInitTime: Long
) : FairBidListener {

    private companion object {
        fun networkStartedMessage(network: MediatedNetwork) =
            "onNetworkStarted network ${network.name}:${network.version}"

        fun networkFailedMessage(network: MediatedNetwork, errorMessage: String) =
            "onNetworkFailedToStart network ${network.name}:${network.version} with errorMessage $errorMessage"
    }

    override fun onNetworkStarted(network: MediatedNetwork) {
        CaldeDexLogger.info(Category.velvaToCategory) { networkStartedMessage(network) }
    }

    /**
     * A single network failing to start does not fail initialization; only the mediation-level
     * callbacks below resolve it.
     */
    override fun onNetworkFailedToStart(network: MediatedNetwork, errorMessage: String) {
        CaldeDexLogger.info(Category.velvaToCategory) { networkFailedMessage(network, errorMessage) }
    }

    override fun mediationStarted() {
        // For example, a start time of 1000 and a callback at 1450 logs 450 ms.
        CaldeDexLogger.info(Category.velvaToCategory) { "mediationStarted after ${System.currentTimeMillis() - startInitTime} ms" }
        safeContinuation.resume(success(Unit))
    }

    override fun mediationFailedToStart(errorMessage: String, errorCode: Int) {
        CaldeDexLogger.info(Category.velvaToCategory) { "mediationFailedToStart with errorMessage $errorMessage and errorCode: $errorCode" }
        // The message and code are only logged, so the caller sees just
        // AdapterLoadError.Initialization.
        safeContinuation.resume(error(AdapterLoadError.Initialization))
    }
}
