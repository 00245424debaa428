/*
 * Accumulates batches of discarded cached instances and hands them all back on drain.
 */
package com.drabenex.caldedex.core.domain.waterfall.instancecaching

interface DiscardedCachedInstancesRepository {
    fun addInstances(discardedInstances: ArrayList<DiscardedCachedInstance>)

    fun drainInstances(): ArrayList<DiscardedCachedInstance>?
}
