/*
 * Turns the Vungle SDK's init callbacks into a single Either result on the continuation that
 * CaldeDexVungleMediationNetwork.initialize waits on.
 */
package com.drabenex.caldedex.mediation.vungle

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.vungle.utils.logCategory
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleError

internal class VungleInitializationListener(private val safeContinuation: SafeContinuation<Either<AdapterLoadError, Unit>>) :
    InitializationListener {

    override fun onSuccess() {
        safeContinuation.resume(success(Unit))
    }

    /**
     * Logs the failure, then resumes with RequestFailed holding the SDK error code, a null second
     * value and the localized message.
     */
    override fun onError(vungleError: VungleError) {
        CaldeDexLogger.error(Category.logCategory) { vungleError.describeInitError() }
        safeContinuation.resume(
            error(
                AdapterLoadError.RequestFailed(
                    vungleError.code,
                    null,
                    vungleError.localizedMessage
                )
            )
        )
    }

    companion object {

        /**
         * Builds the log text from both the localized and the plain message of the error.
         */
        fun VungleError.describeInitError() =
            "initVungle: $localizedMessage - $message)"
    }
}
