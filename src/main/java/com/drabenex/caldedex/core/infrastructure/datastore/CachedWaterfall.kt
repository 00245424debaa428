/*
 * Immutable holder: each field is private and read through a same-named function, e.g. timeout();
 * nullable fields may be absent, while bidders and extras are never null.
 */
package com.drabenex.caldedex.core.infrastructure.datastore

import com.drabenex.caldedex.core.infrastructure.dto.InstanceDto

/** A waterfall answer as WaterfallDataStoreCache keeps it, in JSON. */
internal class CachedWaterfall(
    private val placementId: String,
    private val timeout: Long?,
    private val expiry: Long?,
    private val windowStart: Long?,
    private val windowEnd: Long?,
    private val bidders: List<InstanceDto>,
    private val extras: Map<String, Any>,
) {
    fun placementId() = placementId
    fun timeout() = timeout
    fun expiry() = expiry
    fun windowStart() = windowStart
    fun windowEnd() = windowEnd
    fun bidders() = bidders
    fun extras() = extras
}
