/*
 * Deletes the stored forced group for one A/B test ID through the service.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.action

import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.ABTestService

class ResetABTestGroup(private val abTestService: ABTestService) {
    fun execute(identifier: Int) = abTestService.resetGroup(identifier)
}
