/*
 * Holds ad objects by string key through weak references in a concurrent map, so holding an ad
 * here does not stop it from being garbage-collected.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

internal class AdInstanceCache<InstanceAd> {

    private val instances: ConcurrentHashMap<String, WeakReference<InstanceAd>> = ConcurrentHashMap()

    fun removeInstance(instanceKey: String, ad: MaxRewarded) {
            if (instances.containsKey(instanceKey)) {
                val instance: InstanceAd? = instances[instanceKey]?.get()
                // The entry is removed only when the key still maps to this same ad; a different
                // ad under the key, or a cleared reference whose get() returns null, leaves the
                // entry in place.
                if (instance == ad) {
                    CaldeDexLogger.debug(LogTags.MAX_CATEGORY) { "Removing $instanceKey" }
                    instances.remove(instanceKey)
                }
            }
        }
    }
