/*
 * Holds the A/B test list in a state flow that the screen observes. Every change first goes
 * through a use case, then rebuilds the whole list from the service, so the flow reflects the
 * stored forced groups. Before the SDK is initialised, the list is empty.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation

import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.ABTestService
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.action.ForceABTestGroup
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.action.GetABTests
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.action.ResetABTestGroup
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.domain.action.GetInitializationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Lists the session's A/B tests once the SDK is initialised, and again after each force or reset.
 */
class ABTestViewModel(
    private val getInitializationStatus: GetInitializationStatus,
    private val getABTests: GetABTests,
    private val forceABTestGroup: ForceABTestGroup,
    private val resetABTestGroup: ResetABTestGroup,
) : ABTestContract {
    /**
     * Loaded eagerly at construction, so the first collector sees the current tests immediately.
     */
    private val tests = MutableStateFlow(load())

    override val abTests: StateFlow<List<ABTestUI>> = tests

    override suspend fun forceGroup(identifier: Int, group: String) {
        forceABTestGroup.execute(identifier, group)
        // A forced group is stored for the next init, so the assigned group doesn't change here;
        // only the isForced flags move.
        tests.value = load()
    }

    override suspend fun resetABTest(identifier: Int) {
        resetABTestGroup.execute(identifier)
        tests.value = load()
    }

    override fun onCleared() = Unit

    /**
     * Initialisation is checked again on every load, so a list rebuilt after initialisation fills
     * in.
     */
    private fun load(): List<ABTestUI> =
        if (!getInitializationStatus.execute().isInitialized) emptyList()
        else getABTests.execute().map { it.toUI() }

    /**
     * Each flag compares group names. For example, groups [A, B] with A assigned and B forced mark
     * A as assigned and B as forced, and a single group can be both.
     */
    private fun ABTestService.ABTest.toUI() = ABTestUI(
        identifier = id,
        name = name,
        groups = groups.map { ABGroupUI(it, isAssigned = it == group, isForced = it == forcedGroup) },
    )
}
