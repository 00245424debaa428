/*
 * Reports banner impression events to one callback, driven by the viewable's being-shown flow.
 * start() stores the callback and collects beingShownFlow into the monitor's collector within the
 * monitor's scope, keeping the job on the monitor. stop() always sends Hidden. finish() sends
 * Visible.Full only while the monitor reports being shown. Both cancel the collection and drop the
 * callback, so a repeated stop() or finish() sends nothing.
 */
package com.drabenex.caldedex.core.domain.banner.impressiontracking

import com.drabenex.caldedex.core.domain.banner.Viewable
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class BannerNetworkBasedImpressionTracker(
    coroutineScope: CoroutineScope,
    viewable: Viewable,
    private val uuid: String
) : ImpressionTracker {

    private val impressionMonitor = BeingShownMonitor(coroutineScope, viewable)
    private var callback: ((BannerImpressionListener) -> Unit)? = null

    override fun start(callback: (BannerImpressionListener) -> Unit) {
        logDebug { logStartTracking() }
        this.callback = callback

        impressionMonitor.apply {
            // The job is stored on the monitor so that stop() and finish() can cancel the
            // collection.
            job = viewable.beingShownFlow.onEach {
                beingShownCollector(it)
            }.launchIn(scope)
        }
    }

    override fun stop() {
        logDebug { logNetworkImpression() }
        callback?.invoke(BannerImpressionListener.Hidden)

        impressionMonitor.job?.cancel()
        impressionMonitor.job = null

        callback = null
    }

    override fun finish() {
        // When the monitor is not being shown, finish() only cancels the collection and sends no
        // event.
        if (impressionMonitor.beingShown) {
            logDebug { logMissingImpressionError() }
            callback?.invoke(BannerImpressionListener.Visible.Full)
        }

        impressionMonitor.job?.cancel()
        impressionMonitor.job = null
        callback = null
    }

    private fun logDebug(message: () -> String) =
        CaldeDexLogger.debug(Category.banner) { "($uuid) BannerNetworkBasedImpressionTracker: ${message()}" }

    private fun logStartTracking() =
        "start tracking "
    private fun logNetworkImpression() =
        "record network impression "
    private fun logMissingImpressionError() =
        "record missing impression error"


}
