/*
 * Holds a concurrent map from String keys to weak adapter references.
 */
package com.drabenex.caldedex.mediation.unity.utils

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

internal class PlacementsInUse<Adapter> {
    /**
     * Weak values do not keep adapters alive, so an entry can remain after its adapter is
     * collected.
     */
    val placements = ConcurrentHashMap<String, WeakReference<Adapter>>()
}
