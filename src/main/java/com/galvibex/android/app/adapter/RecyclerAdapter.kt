/*
 * Base for the list adapters. It holds the items list and a weak reference to a context, and its
 * helpers change items and send the matching insert or remove notices so RecyclerView can animate
 * them. Subclasses supply row creation and binding and read items by position.
 */
package com.galvibex.android.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
abstract class RecyclerAdapter<T>(context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    var items: ArrayList<T> = ArrayList<T>()
    /**
     * Weak, so holding it does not keep the context from being garbage collected.
     */
    var contextRef: WeakReference<Context?>? = WeakReference<Context?>(context)

    fun appendItems(data: ArrayList<T>) {
        if (data.size == 0) return
        // The inserted range starts at the old end: 5 items plus 3 gives
        // notifyItemRangeInserted(5, 3).
        val startIndex = itemCount
        items.addAll(data)
        notifyItemRangeInserted(startIndex, data.size)
    }

    /**
     * Drops the old reference first when it still points to a context, then wraps the new one,
     * which may be null.
     */
    fun setContext(context: Context?) {
        if (contextRef != null && contextRef!!.get() != null) {
            contextRef!!.clear()
            contextRef = null
        }
        contextRef = WeakReference<Context?>(context)
    }

    fun replaceItems(data: ArrayList<T>) {
        // Empty input returns early and leaves the current items in place instead of clearing
        // them.
        if (data.size == 0) return
        if (items.size > 0) {
            val itemCount = itemCount
            items.clear()
            notifyItemRangeRemoved(0, itemCount)
        }
        items.addAll(data)
        // itemCount here is the property, now the new size: 4 old items and 6 new give remove(0,
        // 4) then insert(0, 6).
        notifyItemRangeInserted(0, itemCount)
    }

    override fun getItemCount(): Int {
        // items is non-null by type, so this returns its size.
        if (items != null) return items.size
        return 0
    }

    @StabilityInferred(parameters = 0)
    class LoaderViewHolder private constructor(root: View) : RecyclerView.ViewHolder(root) {
        constructor(context: Context?, parent: ViewGroup?) : this(
            LayoutInflater.from(context).inflate(R.layout.layout_loading_row, parent, false)
        )
    }

    companion object
}
