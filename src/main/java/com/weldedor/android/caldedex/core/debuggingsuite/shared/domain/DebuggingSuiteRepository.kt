package com.weldedor.android.caldedex.core.debuggingsuite.shared.domain

import com.drabenex.caldedex.core.domain.initialization.entities.InitializationEntity
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.ViewerEventUI
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model.InitializationStatus

/**
 * What the suite's screens read: the init's status and partners, the SDK's events of the process
 * and when the suite was last opened; and the network under an in-app test, whose ads alone the
 * waterfalls then load (null when no test runs).
 */
interface DebuggingSuiteRepository {
    val initializationStatus: InitializationStatus
    val partners: List<InitializationEntity>
    val events: List<ViewerEventUI>
    val lastOpened: Long?
    var testedNetwork: String?

    fun init()

    fun recordEvent(event: ViewerEventUI)

    fun persistDebuggingSuiteOpened()
}
