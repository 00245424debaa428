package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Stands for the view model while the SDK has no container: no tests, nothing to force.
 */
class ABTestNotInitialized : ABTestContract {
    override val abTests: Flow<List<ABTestUI>> = flowOf(emptyList())

    override suspend fun forceGroup(identifier: Int, group: String) = Unit

    override suspend fun resetABTest(identifier: Int) = Unit

    override fun onCleared() = Unit
}
