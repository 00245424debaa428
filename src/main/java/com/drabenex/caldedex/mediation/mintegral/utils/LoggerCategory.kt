/*
 * Gives Mintegral code one shared logging Category through an extension on Category's companion
 * object.
 */
package com.drabenex.caldedex.mediation.mintegral.utils

import com.drabenex.caldedex.core.utils.logging.Category

private val mintegralCategory: Category = Category("NW-MINTEGRAL")

internal val Category.Companion.loggerCategory: Category
    get() = mintegralCategory
