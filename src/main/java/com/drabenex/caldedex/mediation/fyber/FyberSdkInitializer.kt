/*
 * Bridges the DT Exchange SDK's callback-style start to a suspended caller. The object is invoked
 * as a plain function to start the SDK and is also the listener that gets the outcome, which it
 * hands to the SafeContinuation as an Either.
 */
package com.drabenex.caldedex.mediation.fyber

import android.content.Context
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.fyber.utils.getLoggerCategory
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener

/**
 * Starts the DT Exchange SDK with the app id and reports its init status: only SUCCESSFULLY is a
 * success, every other status an Initialization error.
 */
internal class FyberSdkInitializer(
    private val context: Context,
    private val initParams: FyberInitParams,
    private val callback: SafeContinuation<Either<AdapterLoadError, Unit>>,
) : () -> Unit, OnFyberMarketplaceInitializedListener {

    /**
     * Being a () -> Unit lets it be passed to SingleInit.initialize, which calls it after storing
     * the params.
     */
    override fun invoke() {
        InneractiveAdManager.initialize(context, initParams.appId, this)
    }

    /**
     * The continuation is resumed here, so the caller stays suspended until the SDK reports a
     * status.
     */
    override fun onFyberMarketplaceInitialized(status: OnFyberMarketplaceInitializedListener.FyberInitStatus) {
        if (status == OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "Initialization: ${status.name}" }
            callback(success(Unit))
        } else {
            CaldeDexLogger.error(Category.getLoggerCategory()) { "Initialization: error ${status.name}" }
            // The status name is only logged; the returned error does not say which non-success
            // status came back.
            callback(error(AdapterLoadError.Initialization))
        }
    }
}
