package com.drabenex.caldedex.mediation.velvato.utils

import com.drabenex.caldedex.core.utils.logging.Category

private val FAIR_BID_CATEGORY = Category("NW-VELVATO")

private val FAIR_BID_POB_CATEGORY = Category("NW-VELVATO-POB")

/**
 * Each getter returns the same shared instance, tagged "NW-VELVATO" or "NW-VELVATO-POB".
 */
internal val Category.Companion.velvaToCategory: Category
    get() = FAIR_BID_CATEGORY

internal val Category.Companion.velvaToPobCategory: Category
    get() = FAIR_BID_POB_CATEGORY
