/*
 * Renders a mixed list of ViewType items, each naming its own layout and data. The layout id is
 * returned as the view type, so onCreateViewHolder inflates that id through data binding, and rows
 * with the same layout share recycled holders. Binding sets two variables, flushes them, then
 * hands the binding to the item. Items are released when replaced and when their row leaves the
 * window.
 */
package com.galvibex.android.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.adapter.view_type.ViewType

@StabilityInferred(parameters = 0)
class ViewTypeAdapter<E : ViewType<*>> : RecyclerView.Adapter<RecyclerView.ViewHolder?>(), BindableAdapter<List<E>> {
    val items: ArrayList<E> = ArrayList()
    val recyclable = true

    fun replaceItems(list: List<E>) {
        // Old items are released before the list is cleared, so none is dropped without release.
        for (vt in items) vt.release()
        items.clear()
        items.addAll(list)
        // Full refresh, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getLayoutId()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewTypeHolder).setIsRecyclable(recyclable)
        val bind = items[position]
        val binding = holder.binding
        // Generated binding variable ids
        binding.setVariable(6, binding.getRoot())
        binding.setVariable(4, bind.data())
        // Pending bindings run now, so the item's own bind sees the variables already applied.
        binding.executePendingBindings()
        items[position].bind(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return ViewTypeHolder(binding)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        try {
            // The layout position can be -1, or past the end after the list changes; the caught
            // exception keeps that case from crashing.
            items[(holder as ViewTypeHolder).getLayoutPosition()].release()
        } catch (e: IndexOutOfBoundsException) {
        }
    }
}
