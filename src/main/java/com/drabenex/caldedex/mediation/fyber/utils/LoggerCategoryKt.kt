/*
 * Supplies the single "NW-FYBER" logging category used for this network's log messages.
 */
@file:JvmName("LoggerCategoryKt")

package com.drabenex.caldedex.mediation.fyber.utils

import com.drabenex.caldedex.core.utils.logging.Category

private val fyberCategory: Category = Category("NW-FYBER")

fun Category.Companion.getLoggerCategory(): Category = fyberCategory
