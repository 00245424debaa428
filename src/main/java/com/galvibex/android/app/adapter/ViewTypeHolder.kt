/*
 * Keeps a row's data binding with its holder and uses the binding's root as the item view, so
 * ViewTypeAdapter can set variables on rebind without inflating again.
 */
package com.galvibex.android.app.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class ViewTypeHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.getRoot())
