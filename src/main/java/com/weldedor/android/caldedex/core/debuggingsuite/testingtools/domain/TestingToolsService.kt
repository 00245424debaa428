/*
 * Decides which testing tools to offer by matching the partner networks against the known tools
 * and checking that each tool's class loads.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain

import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain.repository.TestingToolsRepository
import com.weldedor.android.caldedex.core.debuggingsuite.x3m.report.domain.X3MNetworkRepository

internal class TestingToolsService(
    private val networksRepository: X3MNetworkRepository,
    private val toolsRepository: TestingToolsRepository
) {
    /**
     * A tool stays only if its classname equals a partner's and loads; order follows the tools
     * repository.
     */
    fun fetchTestingTools() =
        networksRepository.partners.map { it.classname }.let { partnersClasses ->
            toolsRepository
                .get()
                .filter { partnersClasses.contains(it.classname) }
                .filter { it.isAvailable() }
        }
}
