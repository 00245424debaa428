/*
 * Loads a rewarded ad by giving maxRewarded a callback that holds this loader and the coroutine's
 * continuation, so load stays suspended until that callback resumes it with an error or load
 * details.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.wrapCallback
import kotlin.coroutines.coroutineContext

internal class MaxRewardedLoader(val maxRewarded: MaxRewarded) : AdLoader {
    var bid: AdLoadDetails? = null
    override suspend fun load(): Either<AdapterLoadError, AdLoadDetails> =
        wrapCallback(coroutineContext) { continuation ->
            maxRewarded.load(MaxRewardedLoadCallback(this, continuation))
        }
}
