/*
 * Holds APS bid responses per slot until a LevelPlay load consumes them. The setters, exposed as
 * Java statics, wrap each response in a JSON object keyed by its ad unit type and store it in a
 * concurrent map.
 */
package com.drabenex.caldedex.mediation.levelplay.aps

import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.levelplay.levelPlayCategory
import com.ironsource.mediationsdk.IronSource
import com.unity3d.mediation.LevelPlay
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object LevelPlayMediationAPS {

    private val responses = ConcurrentHashMap<String, JSONObject>()

    @JvmStatic
    fun setBannerResponse(slotId: String, response: JSONObject) {
        storeResponse(slotId, IronSource.AD_UNIT.BANNER to response)
    }

    @JvmStatic
    fun setInterstitialResponse(slotId: String, response: JSONObject) {
        storeResponse(slotId, IronSource.AD_UNIT.INTERSTITIAL to response)
    }

    @JvmStatic
    fun setRewardedResponse(slotId: String, response: JSONObject) {
        storeResponse(slotId, IronSource.AD_UNIT.REWARDED_VIDEO to response)
    }

    internal fun setLevelPlayAPSNetworkDataFor(slotId: String?) {
        if (slotId == null) return
        // remove makes delivery take-once: a repeat call, a null slot or an unknown slot does
        // nothing.
        val response = responses.remove(slotId) ?: return

        CaldeDexLogger.info(Category.levelPlayCategory) { "Setting APS response to LevelPlay for slot $slotId" }
        LevelPlay.setNetworkData("APS", response)
    }

    private fun storeResponse(slotId: String, response: Pair<IronSource.AD_UNIT, Any>) {
        CaldeDexLogger.info(Category.levelPlayCategory) { "Storing APS response for slot $slotId" }
        // The key is the ad unit's toString; a later set for the same slot replaces the entry,
        // even for another format.
        val jsonObject = JSONObject().apply { put(response.first.toString(), response.second) }
        responses[slotId] = jsonObject
    }
}
