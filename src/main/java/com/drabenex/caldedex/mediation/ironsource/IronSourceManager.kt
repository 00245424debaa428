/*
 * Maps IronSource instance ids to weakly held listeners so one shared SDK listener can route
 * callbacks to the adapter that claimed each id, with at most one reachable claim per id.
 */
package com.drabenex.caldedex.mediation.ironsource

import java.lang.ref.WeakReference
import java.util.HashMap

internal abstract class IronSourceManager<T> {
  private val listeners = HashMap<String, WeakReference<T>>()

  fun getListener(instanceId: String): T? {
    return listeners[instanceId]?.get()
  }

  @Synchronized
  fun register(listener: T, instanceId: String): Boolean {
    // An entry whose listener has been collected counts as free and is overwritten.
    val oldListener = listeners[instanceId]?.get()
    if (oldListener != null) {
      return false // Already register
    }
    listeners[instanceId] = WeakReference(listener)
    return true
  }

  @Synchronized
  fun unregister(listener: T, instanceId: String) {
    val oldListener = listeners[instanceId]?.get()
    if (oldListener === listener) {
      listeners.remove(instanceId)
    }
  }
}
