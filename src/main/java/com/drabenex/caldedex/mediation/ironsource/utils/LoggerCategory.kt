/*
 * Exposes one shared logging Category tagged "NW-IRONSOURCE" through an extension on the Category
 * companion, so every caller gets the same instance.
 */
package com.drabenex.caldedex.mediation.ironsource.utils

import com.drabenex.caldedex.core.utils.logging.Category

private val ironSourceCategory = Category("NW-IRONSOURCE")

fun Category.Companion.getIronSourceCategory() : Category = ironSourceCategory
