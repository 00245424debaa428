/*
 * Bridges Unity's initialization callback to a suspended coroutine. On completion the listener
 * resumes the continuation with success(Unit). On failure it logs the SDK error and message under
 * the NW-UNITY category and resumes with AdapterLoadError.Initialization, so callers see only that
 * generic error.
 */
package com.drabenex.caldedex.mediation.unity.utils

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

internal class InitAction {

    fun initializationListener(
        continuation: SafeContinuation<Either<AdapterLoadError, Unit>>,
    ): IUnityAdsInitializationListener = object : IUnityAdsInitializationListener {

        override fun onInitializationComplete() {
            continuation.resume(success(Unit))
        }

        override fun onInitializationFailed(
            error: UnityAds.UnityAdsInitializationError,
            message: String
        ) {
            CaldeDexLogger.error(Category.loggerTag) {
                "initialization failed with error $error -> $message"
            }

            continuation.resume(com.drabenex.caldedex.core.domain.core.error(AdapterLoadError.Initialization))
        }
    }
}
