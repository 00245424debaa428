package com.drabenex.caldedex.core.domain.waterfall.entities

import com.drabenex.caldedex.core.domain.core.DefaultTimeProvider
import com.drabenex.caldedex.core.domain.core.TimeProvider

/** The life of one ad load: when it started (or a fixed duration) and how many ads it showed. */
class AdLifecycle(
    val clock: TimeProvider = DefaultTimeProvider(),
    val startTime: Long = clock.now(),
    val fixedDuration: Long? = null,
    @Volatile var adsShown: Int = 0,
)
