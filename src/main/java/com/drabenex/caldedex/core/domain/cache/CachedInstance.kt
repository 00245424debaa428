/*
 * Gives the cache code its own name for a successful ad load.
 */
package com.drabenex.caldedex.core.domain.cache

import com.drabenex.caldedex.core.domain.waterfall.entities.result.AdLoadSuccess

typealias CachedInstance = AdLoadSuccess
