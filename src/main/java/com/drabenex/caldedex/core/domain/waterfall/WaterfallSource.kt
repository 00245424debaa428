/*
 * Supplies waterfalls: requestWaterfall from a placement's params, requestNextWaterfall from the
 * request built after a waterfall's instances failed, with failures carried in the Result.
 */
package com.drabenex.caldedex.core.domain.waterfall

import com.drabenex.caldedex.core.domain.waterfall.entities.request.WaterfallRequest
import com.drabenex.caldedex.core.domain.waterfall.entities.request.WaterfallRequestParams
import com.drabenex.caldedex.core.domain.waterfall.entities.result.Waterfall

internal interface WaterfallSource {
    suspend fun requestWaterfall(params: WaterfallRequestParams): Result<Waterfall>

    suspend fun requestNextWaterfall(nextWaterfallRequest: WaterfallRequest): Result<Waterfall>
}
