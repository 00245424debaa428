package com.drabenex.caldedex.core.domain.banner.impressiontracking

import com.drabenex.caldedex.core.domain.banner.Viewable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Keeps whether the viewable is being shown, as its flow last told.
 */
internal class BeingShownMonitor(val scope: CoroutineScope, val viewable: Viewable) {
    var job: Job? = null

    @Volatile
    var beingShown: Boolean = false
        private set

    fun beingShownCollector(value: Boolean) {
        beingShown = value
    }
}
