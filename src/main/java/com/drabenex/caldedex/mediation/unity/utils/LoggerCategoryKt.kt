/*
 * Exposes the NW-UNITY logging category as Category.loggerTag.
 */
package com.drabenex.caldedex.mediation.unity.utils

import com.drabenex.caldedex.core.utils.logging.Category

val Category.Companion.loggerTag: Category
    get() = unityCategory

private val unityCategory = Category("NW-UNITY")
