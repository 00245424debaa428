/*
 * Exposes the service's filtered tool list as one use-case call, adding no filtering or caching of
 * its own.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain.action

import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain.TestingToolsService

internal class GetAvailableTools(private val testingToolsService: TestingToolsService) {
    fun execute() = testingToolsService.fetchTestingTools()
}
