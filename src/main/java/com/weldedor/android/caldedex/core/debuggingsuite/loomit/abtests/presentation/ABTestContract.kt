/*
 * Everything the A/B test screen needs: a flow of tests, force and reset actions, and a cleanup
 * hook.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation

import kotlinx.coroutines.flow.Flow

interface ABTestContract {
    val abTests: Flow<List<ABTestUI>>

    suspend fun forceGroup(identifier: Int, group: String)

    suspend fun resetABTest(identifier: Int)

    fun onCleared()
}
