/*
 * Draws one cell per raffle stamp from a list of nullable Ints, where the value picks the cell's
 * state: null leaves the cell blank, a negative number shows a progress spinner, and zero or more
 * shows the stamp text. stampCount is read on every bind for both the text and its size, so it
 * should be set before items are shown, or rows rebound after it changes. Rows inflate with the
 * public context field rather than the parent's.
 */
package com.galvibex.android.app.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.utility.Utility

@StabilityInferred(parameters = 0)
class RaffleStampsRecyclerAdapter(context: Context?) : RecyclerAdapter<Int?>(context) {
    @JvmField
    var context: Context? = null

    /**
     * Total number of stamps; it is passed to formatStamp and picks the text size.
     */
    var stampCount: Int = 0

    override fun onBindViewHolder(source: RecyclerView.ViewHolder, position: Int) {
        val holder = source as BaseViewHolder

        val stamp = items[position]

        val view = holder.root

        if (stamp != null) {
            // Negative entries act as a loading state.
            if (stamp < 0) {
                view.findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.stamp).visibility = View.GONE
            } else {
                view.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                view.findViewById<TextView>(R.id.stamp).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.stamp).text = Utility.formatStamp(
                    stamp,
                    stampCount
                )
                // Text shrinks as the stamp count grows: 6 or fewer gives 16sp, exactly 7 gives
                // 14sp, and 8 or more gives 12sp.
                view.findViewById<TextView>(R.id.stamp)
                    .setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, (if (stampCount <= 6) 16 else if (stampCount == 7) 14 else 12).toFloat()
                    )
            }
        } else {
            // A null entry hides both views, leaving an empty cell.
            view.findViewById<TextView>(R.id.stamp).visibility = View.GONE
            view.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.adapter_row_raffle_stamp,
                parent,
                false
            )
        return BaseViewHolder(view)
    }
}
