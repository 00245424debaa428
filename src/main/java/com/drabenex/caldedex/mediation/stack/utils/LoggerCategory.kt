/*
 * Supplies the NW-STACK logging category as an extension on Category's companion.
 */
package com.drabenex.caldedex.mediation.stack.utils

import com.drabenex.caldedex.core.utils.logging.Category

private val stackCategory = Category("NW-STACK")

internal val Category.Companion.loggerCategory
    get() = stackCategory
