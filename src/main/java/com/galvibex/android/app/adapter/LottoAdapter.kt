/*
 * Shows a fixed grid of lottery numbers 0 to 59 and styles each cell from two pieces of state: the
 * items list passed to setContextAndData and the single selectedNumber. setContextAndData must run
 * before any row is created, because inflation and colour lookups read the context field it sets.
 * bottomSheet must be assigned before a cell is tapped, since a tap hands the cell's number to
 * that sheet.
 */
package com.galvibex.android.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.ui.bottom_sheet.LottoBottomSheetFragment
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class LottoAdapter(context: Context) : RecyclerAdapter<Int>(context) {

    /**
     * Separate from the constructor argument; only setContextAndData fills it, so it stays
     * uninitialized until that call.
     */
    private lateinit var context: Context
    lateinit var bottomSheet: LottoBottomSheetFragment
    /**
     * At most one number is selected and null means none; a selected number overrides the
     * list-based styling of its cell.
     */
    var selectedNumber: Int? = null
    /**
     * Only changes how numbers found in items are drawn; when true they get the same border_7
     * outline and body_text_1 colour as numbers outside the list.
     */
    var useAltStyle = false

    /**
     * Replaces items wholesale and redraws every cell, since the row count does not depend on the
     * data.
     */
    fun setContextAndData(context: Context, data: ArrayList<Int>) {
        setContext(context)
        this.context = context
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The grid always has 60 cells, so position doubles as the displayed number and values in
        // items outside 0 to 59 never show.
        return 60
    }

    override fun onBindViewHolder(source: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = source as BaseViewHolder
        viewHolder.root.findViewById<TextView>(R.id.number).text = position.toString()
        // Example: with items [3, 7], useAltStyle false and selectedNumber 7, cell 3 gets the
        // border_6 outline, cell 7 the border_8 outline and cell 5 the border_7 outline.
        if (items.contains(position)) {
            if(useAltStyle) {
                viewHolder.root.findViewById<FrameLayout>(R.id.circle).background = ContextCompat.getDrawable(context, R.drawable.shape_border_7_circle_outline)
                viewHolder.root.findViewById<TextView>(R.id.number).setTextColor(ContextCompat.getColor(context, R.color.body_text_1))
            } else {
                viewHolder.root.findViewById<FrameLayout>(R.id.circle).background = ContextCompat.getDrawable(context, R.drawable.shape_border_6_circle_outline)
                viewHolder.root.findViewById<TextView>(R.id.number).setTextColor(ContextCompat.getColor(context, R.color.body_text_3))
            }
            if (selectedNumber != null && position == selectedNumber!!) {
                viewHolder.root.findViewById<FrameLayout>(R.id.circle).background = ContextCompat.getDrawable(context, R.drawable.shape_border_8_circle_outline)
                viewHolder.root.findViewById<TextView>(R.id.number).setTextColor(ContextCompat.getColor(context, R.color.body_text_15))
            }
        } else {
            if (selectedNumber != null && position == selectedNumber!!) {
                viewHolder.root.findViewById<FrameLayout>(R.id.circle).background = ContextCompat.getDrawable(context, R.drawable.shape_border_8_circle_outline)
                viewHolder.root.findViewById<TextView>(R.id.number).setTextColor(ContextCompat.getColor(context, R.color.body_text_15))
            } else {
                viewHolder.root.findViewById<FrameLayout>(R.id.circle).background = ContextCompat.getDrawable(context, R.drawable.shape_border_7_circle_outline)
                viewHolder.root.findViewById<TextView>(R.id.number).setTextColor(ContextCompat.getColor(context, R.color.body_text_1))
            }
        }
        // Listeners are set again on every bind so a recycled view reports its new position rather
        // than the old one.
        val pressEffectListener = PressEffectListener(viewHolder.root, PressEffectListener.Type.BUTTON)
        viewHolder.root.setOnTouchListener(pressEffectListener)
        viewHolder.root.setOnClickListener {
            // The position is captured at bind time. The sheet picks or drops the number and
            // rebinds every row.
            bottomSheet.selectedNumber(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.adapter_row_lotto_number, parent, false)
        return BaseViewHolder(v)
    }

    interface Callback {
        fun selectedNumber(number: Int)
    }
}
