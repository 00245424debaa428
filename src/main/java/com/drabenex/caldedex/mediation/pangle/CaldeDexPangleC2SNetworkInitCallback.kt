/*
 * Turns Pangle's init callback into the Either result awaited by the C2S network's initialize,
 * logging each outcome under the c2s category.
 */
package com.drabenex.caldedex.mediation.pangle

import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.utils.c2sCategory

internal class CaldeDexPangleC2SNetworkInitCallback(private val safeContinuation: SafeContinuation<Either<AdapterLoadError, Unit>>) :
    PAGSdk.PAGInitCallback {
    /**
     * The code and message are only logged. The caller receives the generic Initialization error,
     * so Pangle's failure details do not reach it.
     */
    override fun fail(code: Int, msg: String?) {
        CaldeDexLogger.error(Category.c2sCategory) { failMessage(code, msg) }
        safeContinuation.resume(AdapterLoadError.Initialization.error())
    }

    /**
     * Resumes the waiting initialize with Unit wrapped as success.
     */
    override fun success() {
        CaldeDexLogger.debug(Category.c2sCategory) { successMessage() }
        safeContinuation.resume(Unit.success())
    }

    /**
     * Builds the log texts passed inside the logger lambdas.
     */
    private companion object {
        fun failMessage(code: Int, msg: String?) = "Initialization: error $code msg $msg"
        fun successMessage() = "Initialization: success"
    }
}
