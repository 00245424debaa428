/*
 * Orders shop items by internal micro-token price, cheapest first; non-internal items sort last
 * and unpriced internal items count as zero.
 */
package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.model.ShopItem

class InternalPriceComparator : Comparator<ShopItem> {
    override fun compare(a: ShopItem, b: ShopItem): Int = compareValues(
        if (a.isInternal) a.internalPrice?.amountMicroToken ?: 0L else Long.MAX_VALUE,
        if (b.isInternal) b.internalPrice?.amountMicroToken ?: 0L else Long.MAX_VALUE
    )
}
