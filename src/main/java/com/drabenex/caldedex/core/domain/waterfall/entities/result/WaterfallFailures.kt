package com.drabenex.caldedex.core.domain.waterfall.entities.result

import com.drabenex.caldedex.core.api.entities.LoadError

/** The public error of a failed waterfall; a no-fill also gives its LoadResult. */
fun WaterfallFailure.toLoadError(): LoadError = when (this) {
    is WaterfallFailure.RequestError -> httpError
    is WaterfallFailure.NoFill -> LoadError.NoFill
    WaterfallFailure.CacheError -> LoadError.RequestFailed(toString())
}
