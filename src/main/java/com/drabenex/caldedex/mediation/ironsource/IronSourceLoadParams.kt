/*
 * Holds and validates the per-instance configuration an IronSource adapter needs, read from a
 * string map.
 */
package com.drabenex.caldedex.mediation.ironsource

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

class IronSourceLoadParams(val instanceId: String, val payload: String?) {

  companion object {
    /**
     * Reads the "instance_id" and "payload" keys. A missing, empty or whitespace-only instance id
     * yields InvalidConfiguration; for example, a map with instance_id set to a single space
     * fails. Payload may be absent and then stays null.
     */
    fun createFrom(params: Map<String, String>): Either<AdapterLoadError, IronSourceLoadParams> {
      val instanceId = params["instance_id"]
      val payload = params["payload"]
      if (instanceId.isNullOrBlank()) {
        return AdapterLoadError.InvalidConfiguration.error()
      }
      return IronSourceLoadParams(instanceId, payload).success()
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IronSourceLoadParams) return false
    if (instanceId != other.instanceId) return false
    if (payload != other.payload) return false
    return true
  }

  /**
   * Combines instanceId's hash with payload's, using 0 for a null payload, so that equal params
   * hash alike.
   */
  override fun hashCode(): Int {
    var result = instanceId.hashCode()
    result = 31 * result + (payload?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "IronSourceLoadParams(instanceId=$instanceId, payload=$payload)"
}
