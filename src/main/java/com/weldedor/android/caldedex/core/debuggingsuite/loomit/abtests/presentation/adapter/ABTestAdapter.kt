/*
 * Shows A/B tests as a list. submitList swaps in the tests, and each row is built in code as a
 * vertical LinearLayout holding the test's name and one clickable line per group. The group
 * listener set by setOnGroupClickListener is handed to a row when that row is bound, so a listener
 * set later reaches only rows bound after it.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.ABGroupUI
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.ABTestUI

/**
 * One row per A/B test: its name, then its groups; tapping a group calls the group listener with
 * the test's identifier.
 */
class ABTestAdapter : RecyclerView.Adapter<ABTestAdapter.ABTestViewHolder>() {
    private var items: List<ABTestUI> = emptyList()
    /**
     * Defaults to a no-op, so taps before a listener is set do nothing.
     */
    private var onGroupClick: (Int, ABGroupUI) -> Unit = { _, _ -> }

    fun submitList(list: List<ABTestUI>) {
        items = list
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged()
    }

    fun setOnGroupClickListener(listener: (Int, ABGroupUI) -> Unit) {
        onGroupClick = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ABTestViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ABTestViewHolder, position: Int) = holder.bind(items[position], onGroupClick)

    class ABTestViewHolder(private val layout: LinearLayout) : RecyclerView.ViewHolder(layout) {
        fun bind(test: ABTestUI, onGroupClick: (Int, ABGroupUI) -> Unit) {
            // Holders are recycled, so the previous test's views must be removed first or rows
            // would pile up.
            layout.removeAllViews()
            layout.addView(TextView(layout.context).apply { text = test.name })
            test.groups.forEach { group ->
                layout.addView(TextView(layout.context).apply {
                    text = describe(group)
                    setOnClickListener { onGroupClick(test.identifier, group) }
                })
            }
        }

        /** For example "control (assigned)" or "high (forced)". */
        private fun describe(group: ABGroupUI): String = group.name + when {
            // Forced is checked first, so a group that is both forced and assigned reads
            // "(forced)".
            group.isForced -> " (forced)"
            group.isAssigned -> " (assigned)"
            else -> ""
        }
    }
}
