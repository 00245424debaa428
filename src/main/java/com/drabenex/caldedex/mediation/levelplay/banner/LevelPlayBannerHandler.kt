/*
 * Holds a process-wide, thread-safe map from LevelPlay auction id to the banner adapter that
 * loaded it, referenced weakly.
 */
package com.drabenex.caldedex.mediation.levelplay.banner

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

internal class LevelPlayBannerHandler {

    companion object {
        val instance = LevelPlayBannerHandler()

        internal val adapterRegistry: ConcurrentHashMap<String, WeakReference<LevelPlayBannerAdapter>> = ConcurrentHashMap()
    }
}
