package com.drabenex.caldedex.mediation.stack

import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

/**
 * A Stack request that cannot be shown, under its short reason ("no_auction": the request won no
 * auction).
 */
internal fun StackError(reason: String): AdapterLoadError = AdapterLoadError.RequestFailed(adapterCode = reason)
