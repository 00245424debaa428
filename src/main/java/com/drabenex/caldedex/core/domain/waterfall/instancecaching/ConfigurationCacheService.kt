/*
 * Interface over cached instances: popBest takes an eCPM wrapped in InstanceValue and may return
 * null, addInstances reports a Boolean, and reportDiscardedInstances takes the winning eCPM or
 * null.
 */
package com.drabenex.caldedex.core.domain.waterfall.instancecaching

import com.drabenex.caldedex.core.domain.cache.CachedInstance
import com.drabenex.caldedex.core.domain.waterfall.entities.result.InstanceValue
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallInstance

interface ConfigurationCacheService {
    fun popBest(instanceValue: InstanceValue): WaterfallInstance?

    fun addInstances(waterfallConfigurations: ArrayList<WaterfallInstance>): Boolean

    fun getAll(): List<CachedInstance>

    fun reportDiscardedInstances(successEcpm: Float?)
}
