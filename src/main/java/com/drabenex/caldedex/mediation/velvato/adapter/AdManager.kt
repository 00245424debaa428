/*
 * Keeps callback listeners per placement for one ad format and turns ad SDK events into
 * VelvaToResult callbacks. Both maps are keyed by placement id and hold soft references, so a
 * listener the app no longer keeps alive can be reclaimed and then counts as absent. A subclass's
 * SDK listener calls the notify methods, registerListener admits one live listener per placement
 * into listeners, and the remove methods clear an entry. Events for a placement with no live
 * listener are dropped without any callback.
 */
package com.drabenex.caldedex.mediation.velvato.adapter

import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.velvato.domain.contract.AdManagerContract
import com.drabenex.caldedex.mediation.velvato.domain.contract.VelvaToCustomListener
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult
import com.drabenex.caldedex.mediation.velvato.domain.entities.Reason
import com.drabenex.caldedex.mediation.velvato.utils.velvaToCategory
import com.drabenex.caldedex.mediation.velvato.utils.toVelvaToSuccess
import com.fyber.fairbid.ads.ImpressionData

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

internal abstract class AdManager : AdManagerContract {
    abstract val managerName: String

    /**
     * A second set of listeners, separate from listeners; it gets availability results but never
     * show, click or hide events.
     */
    val pendingListeners = ConcurrentHashMap<String, SoftReference<VelvaToCustomListener>>()
    /**
     * The active listener per placement, and the only one that receives show, show-failure and
     * click events.
     */
    val listeners = ConcurrentHashMap<String, SoftReference<VelvaToCustomListener>>()

    /**
     * The active and the pending listener both get the same Reason.OTHER error; a missing entry or
     * a cleared reference is skipped.
     */
    fun notifyUnavailable(placementId: String) {
        listeners[placementId]?.get()?.onUnavailable(VelvaToResult.Error(placementId, Reason.OTHER))
        pendingListeners[placementId]?.get()?.onUnavailable(VelvaToResult.Error(placementId, Reason.OTHER))
    }

    fun notifyImpression(placementId: String, data: ImpressionData) {
        // An active listener, if present, gets the success built from the SDK data before the
        // pending listener is considered.
        listeners[placementId]?.get()?.onAvailable(data.toVelvaToSuccess(placementId))
        // A placement already held by a live listener is reported as used to the pending one.
        if (hasListener(placementId)) {
            pendingListeners[placementId]?.get()?.onUnavailable(VelvaToResult.Error(placementId, Reason.ALREADY_USED))
        } else {
            pendingListeners[placementId]?.get()?.onAvailable(data.toVelvaToSuccess(placementId))
        }
    }

    /**
     * An entry whose soft reference has been cleared counts as no listener, so a later
     * registerListener can replace it.
     */
    fun hasListener(placementId: String): Boolean = listeners[placementId]?.get() != null

    fun notifyShow(placementId: String, impression: ImpressionData) {
        val result = impression.toVelvaToSuccess(placementId)
        CaldeDexLogger.info(Category.velvaToCategory) { "notifyShow placementId $placementId --> $result" }
        listeners[placementId]?.get()?.onShow(result)
    }

    fun notifyShowFailure(placementId: String, impression: ImpressionData) {
        // The impression is only logged; the listener gets a generic Reason.OTHER error without
        // its details.
        CaldeDexLogger.warning(Category.velvaToCategory) { "notifyFailure placementId $placementId --> $impression" }
        listeners[placementId]?.get()?.onShowFailure(VelvaToResult.Error(placementId, Reason.OTHER))
    }

    fun notifyClick(placementId: String) {
        listeners[placementId]?.get()?.onClick(placementId)
    }

    fun registerListener(customListener: VelvaToCustomListener, placementId: String) {

        // Example: registering A and then B for "p1" while A is still reachable keeps A and
        // immediately sends B onUnavailable with ALREADY_USED.
        if (hasListener(placementId)) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$managerName Cannot register placementId $placementId because another Listener still registered." }
            customListener.onUnavailable(
                VelvaToResult.Error(placementId, Reason.ALREADY_USED)
            )
        } else {
            CaldeDexLogger.info(Category.velvaToCategory) { "$managerName Registering placementId $placementId." }
            listeners[placementId] = SoftReference(customListener)
        }
    }

    fun removePendingListener(placementId: String) {
        CaldeDexLogger.info(Category.velvaToCategory) { "$managerName Removing placement $placementId" }
        // ConcurrentHashMap.remove returns null only when no entry existed, so removing an unknown
        // placement is just logged.
        if (pendingListeners.remove(placementId) == null) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$managerName Cannot remove placementId $placementId because it was not previously registered" }
        }
    }

    fun removeListener(placementId: String) {
        CaldeDexLogger.info(Category.velvaToCategory) { "$managerName Removing placement $placementId" }
        if (listeners.remove(placementId) == null) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$managerName Cannot remove placementId $placementId because it was not previously registered" }
        }
    }
}
