/*
 * Declares how a placement's ad is loaded, giving either a waterfall failure or a loaded ad, and
 * how a placement is closed by its id.
 */
package com.drabenex.caldedex.core.domain.adprovider

import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdRequest
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.waterfall.entities.result.AdLoadSuccess
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallFailure

internal interface AdProvider {
    suspend fun load(adRequest: AdRequest): Either<WaterfallFailure, AdLoadSuccess>

    fun close(placementId: String)
}
