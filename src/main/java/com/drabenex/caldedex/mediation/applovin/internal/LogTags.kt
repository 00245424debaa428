/*
 * Fixed logging categories, one for each label, used by this package's components.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import com.drabenex.caldedex.core.utils.logging.Category

/**
 * Centralized logging categories for AppLovin adapter components.
 */
internal object LogTags {
    /**
     * AppLovinInitializer logs under this tag until initialize replaces it with params.logTag.
     */
    val APPLOVIN_CATEGORY = Category("NW-APPLOVIN")

    val MAX_CATEGORY = Category("NW-MAX")

    val MAX_W_CATEGORY = Category("NW-MAX-W")

    val MAX_DEBUG_CATEGORY = Category("NW-MAX-DEBUG")

    val MAX_POB_CATEGORY = Category("NW-MAX-POB")
}
