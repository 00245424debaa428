/*
 * Models three ways a waterfall can fail as a sealed hierarchy, so a when over it can be
 * exhaustive. Each toString yields a fixed label that leaves out the carried HTTP error or load
 * result.
 */
package com.drabenex.caldedex.core.domain.waterfall.entities.result

import com.drabenex.caldedex.core.api.entities.HttpError
import com.drabenex.caldedex.core.api.entities.LoadResult

sealed class WaterfallFailure {
    data class RequestError(val httpError: HttpError) : WaterfallFailure() {
        override fun toString(): String = "request_error"
    }

    data class NoFill(val loadResult: LoadResult) : WaterfallFailure() {
        override fun toString(): String = "no_fill"
    }

    object CacheError : WaterfallFailure() {
        override fun toString(): String = "cache_error"
    }
}
