/*
 * Provides the one logging category that this network's adapter code logs under.
 */
package com.drabenex.caldedex.mediation.inmobi.utils

import com.drabenex.caldedex.core.utils.logging.Category

private val category = Category("NW-INMOBI")

val Category.Companion.loggerCategory: Category
    get() = category
