/*
 * Inflates its row layout once; setData then fills the reward icon and the caption giving how much
 * the user has entered, both taken from the draw's myInputVirtualToken.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galvibex.android.app.R
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.utility.ImageUtils

/**
 * The draw sheet's row with the user's own entry: the tickets put into the draw so far.
 */
class ManualContestInfoRowView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_manual_contest_info_row, this, true)
    }

    fun setData(draw: Draw) {
        // The views are looked up by id on every call, so calling setData again refills the same
        // inflated row instead of adding another.
        ImageUtils.loadImageFromAny(context, findViewById<ImageView>(R.id.rewardIcon), draw.myInputVirtualToken.icon)
        findViewById<TextView>(R.id.title).text =
            context.getString(R.string.text_entered_x_doubledot, draw.myInputVirtualToken.getValue())
    }
}
