/*
 * Reads the SDK's current initialization status from the suite's repository on each execute.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.domain.action

import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.DebuggingSuiteRepository

class GetInitializationStatus(private val repository: DebuggingSuiteRepository) {
    fun execute() = repository.initializationStatus
}
