/*
 * Exposes one fixed log category for this network's adapter code.
 */
package com.drabenex.caldedex.mediation.vungle.utils

import com.drabenex.caldedex.core.utils.logging.Category

private val vungleCategory = Category("NW-VUNGLE")

internal val Category.Companion.logCategory: Category
    get() = vungleCategory
