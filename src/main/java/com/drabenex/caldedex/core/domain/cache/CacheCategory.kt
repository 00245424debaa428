package com.drabenex.caldedex.core.domain.cache

import com.drabenex.caldedex.core.utils.logging.Category

/**
 * Log category of the caches.
 */
val Category.Companion.cache: Category
    get() = Category("CACHE")
