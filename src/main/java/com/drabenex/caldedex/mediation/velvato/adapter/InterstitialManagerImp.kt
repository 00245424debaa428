/*
 * Adapts the interstitial SDK's callbacks to the shared AdManager listener handling.
 * InternalListener forwards each event to the manager it was built with: availability becomes a
 * success carrying impression data fetched from Interstitial, unavailability becomes an error, and
 * shows and show failures go to the active listener. Hides and clicks are passed on by placement
 * id, and request-start events are only logged.
 */
package com.drabenex.caldedex.mediation.velvato.adapter

import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.velvato.utils.velvaToCategory
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.interstitial.InterstitialListener

internal open class InterstitialManagerImp : AdManager() {
    final override val managerName: String = "InterstitialManager"

    val internalListener = InternalListener(this)
    class InternalListener(private val imp: InterstitialManagerImp) : InterstitialListener {
        override fun onShow(placementId: String, impressionData: ImpressionData) {
            CaldeDexLogger.info(Category.velvaToCategory) {
                "${imp.managerName} onShow placementId: $placementId"
            }
            // Unlike banners, an interstitial show reaches only the active listener, as onShow
            // rather than as availability.
            imp.notifyShow(placementId, impressionData)
        }

        override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
            CaldeDexLogger.info(Category.velvaToCategory) {
                "${imp.managerName} onShowFailure placementId: $placementId"
            }
            imp.notifyShowFailure(placementId, impressionData)
        }

        override fun onHide(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) {
                "${imp.managerName} onHide placementId: $placementId"
            }
            // Calls the active listener directly; the pending listener is never told about hides.
            imp.listeners[placementId]?.get()?.onHide(placementId)
        }

        override fun onClick(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) {
                "${imp.managerName} onClick placementId: $placementId"
            }
            imp.notifyClick(placementId)
        }

        override fun onAvailable(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) {
                "${imp.managerName} onAvailable placementId: $placementId"
            }
            // This callback carries only the placement id, so impression data is fetched from the
            // SDK before the success result is built.
            imp.notifyImpression(placementId, Interstitial.getImpressionData(placementId))
        }

        override fun onUnavailable(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) {
                "${imp.managerName} onUnavailable placementId: $placementId"
            }
            imp.notifyUnavailable(placementId)
        }

        override fun onRequestStart(placementId: String, requestId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) {
                "${imp.managerName} onRequestStart placementId: $placementId requestId: $requestId"
            }
        }
    }
}
