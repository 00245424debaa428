/*
 * Acts as a configuration cache that never serves cached instances: popBest always returns null
 * and getAll returns an empty list. It only tracks discard candidates. While the instance-caching
 * toggle is on, addInstances queues the actions of waterfall instances. reportDiscardedInstances
 * later drains those actions, tags each with the success eCPM and passes the batch to the
 * discarded-instances repository. add must run before report for anything to be forwarded.
 */
package com.drabenex.caldedex.core.domain.waterfall.instancecaching

import com.drabenex.caldedex.core.domain.cache.CachedInstance
import com.drabenex.caldedex.core.domain.cache.cache
import com.drabenex.caldedex.core.domain.waterfall.actions.WaterfallAction2
import com.drabenex.caldedex.core.domain.waterfall.entities.result.InstanceValue
import com.drabenex.caldedex.core.domain.waterfall.entities.result.LoadState
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallInstance
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import java.util.concurrent.ConcurrentLinkedQueue

class NeverConfigurationCacheService(private val discardedCachedInstancesRepository: DiscardedCachedInstancesRepository) : ConfigurationCacheService {

    /**
     * Actions are removed when reported, so each report includes the actions added since the last one.
     */
    private val instanceQueue = ConcurrentLinkedQueue<WaterfallAction2>()

    override fun popBest(instanceValue: InstanceValue): WaterfallInstance? {
        CaldeDexLogger.debug(Category.cache, ::popBestTag)
        return null
    }

    override fun addInstances(waterfallConfigurations: ArrayList<WaterfallInstance>): Boolean {
        CaldeDexLogger.debug(Category.cache, ::addTag)
        if (CaldeDexToggles.isInstanceCachingEnabled.not()) {
            CaldeDexLogger.debug(Category.cache, ::addSkippedMessage)
            return false
        }

        // Instances that were already loaded are not kept as discard candidates
        val actions = waterfallConfigurations.map { it.action }
        // A null actionResult also passes the filter. The result is false when the filtered list
        // is empty, because ConcurrentLinkedQueue.addAll reports no change.
        return instanceQueue.addAll(actions.filter { it.actionResult?.loadState != LoadState.ALREADY_LOADED })
    }

    override fun getAll(): List<CachedInstance> {
        CaldeDexLogger.debug(Category.cache, ::getAllTag)

        return listOf()
    }

    override fun reportDiscardedInstances(successEcpm: Float?) {
        CaldeDexLogger.debug(Category.cache, ::reportTag)
        if (CaldeDexToggles.isInstanceCachingEnabled.not()) {
            CaldeDexLogger.debug(Category.cache, ::reportSkippedMessage)
            return
        }

        // Both early returns leave the queue untouched, so its actions are reported by the next
        // call that has the toggle on and a non-null eCPM.
        if (successEcpm == null) {
            CaldeDexLogger.debug(Category.cache, ::reportNullEcpmMessage)
            return
        }

        val discardedInstances = arrayListOf<DiscardedCachedInstance>().apply {
            while (true) {
                // Polling until null, instead of checking isEmpty first, keeps the loop correct if
                // another thread takes entries at the same time.
                val instance = instanceQueue.poll() ?: break
                val request = instance.request
                // Every action gets the same lossEcpm: 3 queued actions with successEcpm 2.5 yield
                // three entries, each with lossEcpm 2.5.
                add(DiscardedCachedInstance(request.id, successEcpm, request.notifyParams))
            }
        }
        // An empty list is passed as well; the repository then only logs it and stores nothing.
        discardedCachedInstancesRepository.addInstances(discardedInstances)
    }

    private companion object {
        fun getAllTag() = "NeverConfigurationCacheService.getAll"

        fun popBestTag() = "NeverConfigurationCacheService.popBest"

        fun addTag() = "NeverConfigurationCacheService.add"

        fun addSkippedMessage() = "Won't add discarded instances, toggle is off."

        fun reportTag() = "NeverConfigurationCacheService.reportDiscardedInstances"

        fun reportSkippedMessage() = "Won't report discarded instances, toggle is off."

        fun reportNullEcpmMessage() = "Won't report discarded instances, success ecpm is null."
    }
}
