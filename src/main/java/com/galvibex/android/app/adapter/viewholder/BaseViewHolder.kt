/*
 * A plain RecyclerView holder that exposes its item view as root.
 */
package com.galvibex.android.app.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(val root: View) : RecyclerView.ViewHolder(root)
