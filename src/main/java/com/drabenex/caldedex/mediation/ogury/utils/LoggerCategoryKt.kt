/*
 * Exposes one shared logging category through the Category.category extension property.
 */
package com.drabenex.caldedex.mediation.ogury.utils

import com.drabenex.caldedex.core.utils.logging.Category

private val oguryCategory = Category("NW-OGURY")

internal val Category.Companion.category: Category
    get() = oguryCategory
