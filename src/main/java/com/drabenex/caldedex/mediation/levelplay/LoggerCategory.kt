/*
 * Log categories for LevelPlay output; the extension builds a new Category on each access.
 */
package com.drabenex.caldedex.mediation.levelplay

import com.drabenex.caldedex.core.utils.logging.Category

val debugCategory: Category = Category("NW-LEVELPLAY-DEBUG")

val Category.Companion.levelPlayCategory: Category get() = Category("NW-LEVELPLAY")
