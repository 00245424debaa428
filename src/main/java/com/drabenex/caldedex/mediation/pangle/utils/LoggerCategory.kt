/*
 * Defines this adapter's two log categories as extension properties on Category's companion, so
 * callers write Category.category or Category.c2sCategory.
 */
package com.drabenex.caldedex.mediation.pangle.utils

import com.drabenex.caldedex.core.utils.logging.Category

private val pangleCategory = Category("NW-PANGLE")
private val pangleC2sCategory = Category("NW-PANGLE-C2S")

internal val Category.Companion.category: Category get() = pangleCategory
internal val Category.Companion.c2sCategory: Category get() = pangleC2sCategory
