/*
 * Forces the given group for one A/B test ID by storing it through the service.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.action

import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.ABTestService

class ForceABTestGroup(private val abTestService: ABTestService) {
    fun execute(identifier: Int, group: String) = abTestService.forceGroup(identifier, group)
}
