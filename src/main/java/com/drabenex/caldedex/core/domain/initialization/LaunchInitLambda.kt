/*
 * Launches a coroutine in the given scope that awaits the owner's purchases, returning its Job for
 * joining or cancellation.
 */
package com.drabenex.caldedex.core.domain.initialization

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchInitLambda(
    private val owner: InitializationRequest
) {
    fun launchInit(scope: CoroutineScope): Job = with(scope) {
        launch {
            with(owner) {
                purchases.await()
            }
        }
    }
}
