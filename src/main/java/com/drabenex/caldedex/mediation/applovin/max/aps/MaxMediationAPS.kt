/*
 * Keeps at most one pending APS outcome per slot id. It is set from Java through static setters
 * and taken once by popResponseFor.
 */
package com.drabenex.caldedex.mediation.applovin.max.aps

import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.applovin.internal.LogTags
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

object MaxMediationAPS {

    private fun adErrorLog(slotId: String) = "APS setAdError for slotId $slotId"
    private fun adResponseLog(slotId: String) = "APS setAdResponse for slotId $slotId"

    // Latest APS response or error per slot id, handed out once by popResponseFor.
    private val pendingResponses = ConcurrentHashMap<String, Pair<String, Any>>()

    @JvmStatic
    fun setAdError(slotId: String, error: Any) {
        CaldeDexLogger.info(
            LogTags.MAX_POB_CATEGORY
        ) { adErrorLog(slotId) }
        // Each outcome is tagged with a key name; a new error or response replaces any pending
        // entry for the same slot, so the latest one wins.
        pendingResponses[slotId] = "amazon_ad_error" to error
    }

    @JvmStatic
    fun setAdResponse(slotId: String, response: Any) {
        CaldeDexLogger.info(
            LogTags.MAX_POB_CATEGORY
        ) { adResponseLog(slotId) }
        pendingResponses[slotId] = "amazon_ad_response" to response
    }

    /**
     * remove returns and clears the entry in one step, so a second pop for the same slot gives
     * null until a setter runs again.
     */
    internal fun popResponseFor(slotId: String): Pair<String, Any>? =
        pendingResponses.remove(slotId)
}
