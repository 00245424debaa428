package com.drabenex.caldedex.mediation.applovin.internal

import com.applovin.mediation.MaxAd
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

/**
 * Reads the bid of a loaded MAX ad: its price, network and creative. An ad without a price (MAX
 * reports 0 when it has no revenue amount) gives no bid.
 */
internal object AdInfoFormatter {
    fun extract(ad: MaxAd): Either<AdapterLoadError, AdLoadDetails> =
        if (ad.revenue <= 0) AdapterLoadError.RequestFailed(message = "No price for ${ad.networkName}").error()
        else AdLoadDetails(ad.getPrice(), ad.networkName, ad.creativeId).success()
}
