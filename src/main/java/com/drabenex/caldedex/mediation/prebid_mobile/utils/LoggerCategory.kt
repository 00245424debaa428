/*
 * Exposes a single shared NW-PBM logging Category as Category.LogTag.
 */
package com.drabenex.caldedex.mediation.prebid_mobile.utils

import com.drabenex.caldedex.core.utils.logging.Category

private val logTag = Category("NW-PBM")
val Category.Companion.LogTag get() = logTag
