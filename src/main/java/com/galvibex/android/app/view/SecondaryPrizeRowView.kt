/*
 * Row view that inflates its layout once, then fills a divider, title, icon and value from a
 * VirtualToken on each setData call.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galvibex.android.app.R
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.ImageUtils

class SecondaryPrizeRowView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_secondary_prize_row, this, true)
    }

    /**
     * Looks up the child views on every call, so it can be called again to refresh the row. The
     * divider is hidden when showDivider is false.
     */
    fun setData(titleText: String, virtualToken: VirtualToken, showDivider: Boolean) {
        findViewById<View>(R.id.divider).visibility = if (showDivider) VISIBLE else GONE
        findViewById<TextView>(R.id.title).text = titleText
        // The cast requires the rewardIcon view in the layout to be an ImageView.
        ImageUtils.loadImageFromAny(context, findViewById<View>(R.id.rewardIcon) as ImageView, virtualToken.icon)
        findViewById<TextView>(R.id.cashText).text = virtualToken.getValue()
    }
}
