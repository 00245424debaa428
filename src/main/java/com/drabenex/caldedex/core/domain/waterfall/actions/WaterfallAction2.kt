/*
 * Pairs an instance with its load outcome in a volatile field, null until set, so a result written
 * on one thread is seen on others. WaterfallCache keeps waterfalls by placement id.
 */
package com.drabenex.caldedex.core.domain.waterfall.actions

import com.drabenex.caldedex.core.domain.waterfall.entities.result.LoadState
import com.drabenex.caldedex.core.infrastructure.dto.InstanceDto
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallRequest

class WaterfallAction2(val request: InstanceDto) {
    data class Result(val loadState: LoadState)

    @Volatile var actionResult: Result? = null
}

internal interface WaterfallCache {
    suspend fun save(placementId: String, waterfallResult: WaterfallRequest)

    suspend fun get(placementId: String): WaterfallRequest?

    suspend fun clean()
}
