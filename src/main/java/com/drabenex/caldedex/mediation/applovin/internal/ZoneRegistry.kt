package com.drabenex.caldedex.mediation.applovin.internal

import com.applovin.sdk.AppLovinAd
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The AppLovin ads loaded for each zone, waiting to be shown, and the zones with a load in
 * progress: one adapter at a time holds a zone's load slot.
 */
internal class ZoneRegistry {
    private val queuedAds = ConcurrentHashMap<String, ConcurrentLinkedQueue<AppLovinAd>>()
    private val loadingZones: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** False while another adapter holds the zone's slot. */
    fun tryStartLoad(zoneId: String): Boolean = loadingZones.add(zoneId)

    /** Releases the zone's slot; the queued ads stay. */
    fun finishLoadWithoutConsumingAd(zoneId: String) {
        loadingZones.remove(zoneId)
    }

    fun hasQueuedAds(zoneId: String): Boolean = queuedAds[zoneId]?.isNotEmpty() == true

    fun queueAd(zoneId: String, ad: AppLovinAd) {
        queuedAds.getOrPut(zoneId) { ConcurrentLinkedQueue() }.add(ad)
    }

    /** The oldest queued ad of the zone, taken off the queue; null when none is queued. */
    fun pollAd(zoneId: String): AppLovinAd? = queuedAds[zoneId]?.poll()
}
