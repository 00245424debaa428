/*
 * Lays out raffle stamp numbers formatted to a fixed digit count, drawing the stamp equal to
 * winPosition in a separate winStamp view. Null entries become blank cells. When animate is on,
 * the last stamp before a null or the end of the list first spins through random values on a
 * Handler before settling, and the pending Runnable is kept as a tag on the row so a rebind can
 * cancel it. context and digits must be set before rows are created and bound.
 */
package com.galvibex.android.app.adapter

import android.content.Context
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.utility.Utility
import java.util.Random

class NewRaffleStampsRecyclerAdapter(context: Context) : RecyclerAdapter<Int?>(context) {

    @set:JvmName("assignContext")
    lateinit var context: Context
    var digits = 0
    var winPosition = 0
    var animate = false
    /**
     * Created with no arguments, so callbacks run on the looper of the thread that builds the
     * adapter.
     */
    private val handler = Handler()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.adapter_row_new_raffle_stamp, parent, false)
        return BaseViewHolder(v)
    }

    /**
     * Exactly one of the two TextViews is visible afterwards. Text shrinks with length: 6 digits
     * or fewer use 16sp, 7 use 14sp, anything longer 12sp.
     */
    private fun bindStamp(holder: BaseViewHolder, number: Int) {
        if (number == winPosition) {
            holder.root.findViewById<TextView>(R.id.winStamp).visibility = View.VISIBLE
            holder.root.findViewById<TextView>(R.id.stamp).visibility = View.GONE
            holder.root.findViewById<TextView>(R.id.winStamp).text = Utility.formatStamp(number, digits)
            holder.root.findViewById<TextView>(R.id.winStamp).setTextSize(TypedValue.COMPLEX_UNIT_SP, if (digits <= 6) 16f else if (digits == 7) 14f else 12f)
        } else {
            holder.root.findViewById<TextView>(R.id.stamp).visibility = View.VISIBLE
            holder.root.findViewById<TextView>(R.id.winStamp).visibility = View.GONE
            holder.root.findViewById<TextView>(R.id.stamp).text = Utility.formatStamp(number, digits)
            holder.root.findViewById<TextView>(R.id.stamp).setTextSize(TypedValue.COMPLEX_UNIT_SP, if (digits <= 6) 16f else if (digits == 7) 14f else 12f)
        }
    }

    override fun onBindViewHolder(source: RecyclerView.ViewHolder, position: Int) {
        val holder = source as BaseViewHolder
        (holder.root.getTag(R.id.stamp) as? Runnable)?.let { handler.removeCallbacks(it) }
        holder.root.setTag(R.id.stamp, null)
        val number = items[position]
        if (number == null) {
            holder.root.findViewById<TextView>(R.id.stamp).visibility = View.GONE
            holder.root.findViewById<TextView>(R.id.winStamp).visibility = View.GONE
            return
        }
        // Picks the last non-null stamp: for items [12, 45, null], only position 1 animates.
        if (animate && (position == items.size - 1 || items[position + 1] == null)) {
            holder.root.findViewById<TextView>(R.id.stamp).visibility = View.GONE
            holder.root.findViewById<TextView>(R.id.winStamp).visibility = View.GONE
            val finalNumber = number
            var maxNumber = 1
            // maxNumber becomes 10 to the power of digits, for example 1000 for 3 digits, so
            // random values span 0 to 999; with digits 0 it stays 1 and every spin shows 0.
            for (i in 1..digits) {
                maxNumber *= 10
            }
            var counter = 0
            val runnable = object : Runnable {
                override fun run() {
                    // Twenty 100 ms ticks after a 10 ms start make the spin last about two seconds
                    // before the real stamp appears.
                    if (counter < 20) {
                        val randomStamp = Random().nextInt(maxNumber)
                        holder.root.findViewById<TextView>(R.id.stamp).visibility = View.VISIBLE
                        holder.root.findViewById<TextView>(R.id.stamp).text =
                            Utility.formatStamp(randomStamp, digits)
                        counter++

                        handler.postDelayed(this, 100)
                    } else {
                        // Clearing the tag first means a later rebind finds nothing to cancel once
                        // the spin has ended.
                        holder.root.setTag(R.id.stamp, null)
                        bindStamp(holder, finalNumber)
                    }
                }
            }
            holder.root.setTag(R.id.stamp, runnable)
            handler.postDelayed(runnable, 10)
        } else {
            bindStamp(holder, number)
        }
    }
}
