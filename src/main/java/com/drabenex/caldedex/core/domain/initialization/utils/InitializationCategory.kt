package com.drabenex.caldedex.core.domain.initialization.utils

import com.drabenex.caldedex.core.utils.logging.Category

/**
 * Log category of the initialization.
 */
val Category.Companion.initialization: Category
    get() = Category("SI-INIT")
