/*
 * Single-type adapter for text rows inflated from adapter_row_text. It keeps its own nullable
 * string list instead of extending RecyclerAdapter.
 */
package com.galvibex.android.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder

@StabilityInferred(parameters = 0)
class TextAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    // Neither is ever assigned, so both stay null
    private val context: Context? = null
    private val items: ArrayList<String>? = null

    override fun onBindViewHolder(binder: RecyclerView.ViewHolder, position: Int) {
        val holder = binder as BaseViewHolder

        // This would throw on a null list, but getItemCount then reports zero, so RecyclerView
        // binds no row.
        val data = items!![position]

        val view = holder.root
    }

    override fun getItemCount(): Int {
        // Reports no rows whenever items is null.
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates from the context field rather than parent.context.
        val binding = LayoutInflater.from(context)
            .inflate(
                R.layout.adapter_row_text,
                parent,
                false
            )
        return BaseViewHolder(binding)
    }
}
