/*
 * Binds a list of integer stamp values, each shown as a TextView labelled by Utility.formatStamp
 * together with stampTotal. The public fields stampTotal, isCompleted, isHighlighted and
 * selectedIndex are read only at bind time, so callers set them and then refresh the list for the
 * change to show. Inflating and coloring both go through the context property rather than the
 * constructor argument.
 */
package com.galvibex.android.app.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.utility.Utility

class ClaimRaffleStampsRecyclerAdapter(context: Context) : RecyclerAdapter<Int>(context) {

    /**
     * The constructor argument is not stored here, so this must be assigned (as assignContext from
     * Java) before the first create or bind, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @set:JvmName("assignContext")
    lateinit var context: Context

    @JvmField
    var stampTotal: Int = 0
    @JvmField
    var isCompleted: Boolean = false
    @JvmField
    var isHighlighted: Boolean = false
    @JvmField
    var selectedIndex: Int = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BaseViewHolder
        // The item value itself, not the row position, is what gets formatted and compared with
        // selectedIndex.
        val index = items[position]

        val root = vh.root

        val stamp = root.findViewById<TextView>(R.id.stamp)
        stamp.visibility = View.VISIBLE
        stamp.text = Utility.formatStamp(index, stampTotal)

        // Text shrinks as the stamp count grows: a total of 6 or fewer gives 14sp, exactly 7 gives
        // 12sp, and 8 or more gives 10sp.
        root.findViewById<TextView>(R.id.stamp).setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (stampTotal <= 6)
                14F
            else if (stampTotal == 7)
                12F
            else
                10F
        )

        // Color precedence is completed, then highlighted, then selected. Completed rows and plain
        // rows share body_text_2. For example, with selectedIndex 3 and neither flag set, only the
        // row whose value is 3 gets body_text_8.
        if (isCompleted) {
            root.findViewById<TextView>(R.id.stamp).setTextColor(ContextCompat.getColor(context, R.color.body_text_2))
        } else if (isHighlighted) {
            root.findViewById<TextView>(R.id.stamp).setTextColor(ContextCompat.getColor(context, R.color.body_text_12))
        } else if (index == selectedIndex) {
            root.findViewById<TextView>(R.id.stamp).setTextColor(ContextCompat.getColor(context, R.color.body_text_8))
        } else {
            root.findViewById<TextView>(R.id.stamp).setTextColor(ContextCompat.getColor(context, R.color.body_text_2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_row_claim_raffle_stamp, parent, false)
        return BaseViewHolder(view)
    }


}
