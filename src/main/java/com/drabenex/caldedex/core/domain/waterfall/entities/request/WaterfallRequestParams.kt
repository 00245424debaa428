/*
 * Carries an optional request body and the ad lifecycle; the public constructor gives no body and
 * an AdLifecycle started now, and test is volatile for cross-thread writes.
 */
package com.drabenex.caldedex.core.domain.waterfall.entities.request

import com.drabenex.caldedex.core.domain.waterfall.entities.AdLifecycle
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallRequestDTO

/**
 * Settings sent with every waterfall request.
 */
class WaterfallRequestParams internal constructor(internal val request: WaterfallRequestDTO?, val lifecycle: AdLifecycle) {
    constructor() : this(null, AdLifecycle())

    @Volatile var test: Boolean = false
}
