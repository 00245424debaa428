/*
 * Returns the session's A/B tests, each with any group forced from the suite.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.action

import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.ABTestService

class GetABTests(private val abTestService: ABTestService) {
    fun execute() = abTestService.getABTests()
}
