package com.drabenex.caldedex.core.domain.appopen

import com.drabenex.caldedex.core.domain.mediation.adapters.FullscreenAdapter

/**
 * A network's app-open ad.
 */
abstract class AppOpenAdapter : FullscreenAdapter()
