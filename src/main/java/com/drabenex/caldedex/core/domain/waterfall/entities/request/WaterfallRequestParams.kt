package com.drabenex.caldedex.core.domain.waterfall.entities.request

/**
 * Settings sent with every waterfall request.
 */
class WaterfallRequestParams {
    @Volatile var test: Boolean = false
}
