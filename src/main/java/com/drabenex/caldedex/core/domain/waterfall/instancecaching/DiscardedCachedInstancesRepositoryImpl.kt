/*
 * Buffers discarded cached instances in a ConcurrentLinkedQueue until they are drained.
 * addInstances skips empty batches and enqueues the rest whatever the instance-caching toggle
 * says. drainInstances returns null while that toggle is off. Otherwise it polls every queued
 * entry into a new list, logs it and returns it, which may be empty. Each entry is returned by at
 * most one drain.
 */
package com.drabenex.caldedex.core.domain.waterfall.instancecaching

import com.drabenex.caldedex.core.domain.cache.cache
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.collections.joinToString

class DiscardedCachedInstancesRepositoryImpl : DiscardedCachedInstancesRepository {

    /**
     * Shared by both methods; entries keep insertion order and stay until polled.
     */
    private val discardedInstances = ConcurrentLinkedQueue<DiscardedCachedInstance>()

    override fun addInstances(discardedInstances: ArrayList<DiscardedCachedInstance>) {
        if (discardedInstances.isEmpty()) {
            CaldeDexLogger.debug(Category.cache, ::noInstancesToAddMessage)
            return
        }

        CaldeDexLogger.info(Category.cache) { discardedInstances.describeAddedInstances() }
        // Copies the batch's elements in order, so later changes to the caller's list do not reach
        // the queue.
        this.discardedInstances += discardedInstances
    }

    override fun drainInstances(): ArrayList<DiscardedCachedInstance>? {
        // Nothing is removed while the toggle is off, so queued entries wait for a later drain
        // with the toggle on.
        if (CaldeDexToggles.isInstanceCachingEnabled.not()) return null

        val instancesToReport = arrayListOf<DiscardedCachedInstance>()
        while (discardedInstances.isNotEmpty()) {
            // poll can return null if another thread emptied the queue after the isNotEmpty check,
            // so a null is skipped rather than added.
            discardedInstances.poll()?.let { instancesToReport.add(it) }
        }

        instancesToReport.logDiscardedInstances()
        return instancesToReport
    }

    private companion object {

        fun noInstancesToAddMessage() = "Discarded cached instances repository - No discarded instances to add."

        fun noInstancesFoundMessage() = "Discarded cached instances repository - No discarded instances found."

        fun ArrayList<DiscardedCachedInstance>.logDiscardedInstances() {
            if (this.isEmpty()) {
                CaldeDexLogger.debug(Category.cache, ::noInstancesFoundMessage)
            } else {
                CaldeDexLogger.info(Category.cache) { this.describeReportedInstances() }
            }
        }

        fun List<DiscardedCachedInstance>.describeAddedInstances() =
            "Discarded cached instances repository - Adding $size discarded instances: " +
                joinToString { "[id=${it.id}, lossEcpm=${it.lossEcpm}, notifyParams=${it.notifyParams}]" }

        fun List<DiscardedCachedInstance>.describeReportedInstances() =
            "Discarded cached instances repository - Reporting $size discarded instances: " +
                joinToString { "[id=${it.id}, lossEcpm=${it.lossEcpm}, notifyParams=${it.notifyParams}]" }
    }
}
