package com.drabenex.caldedex.consent

import com.drabenex.caldedex.core.utils.logging.Category

/**
 * Log category of the consent store and decoders.
 */
internal val Category.Companion.consent: Category
    get() = Category("CONSENT")
