/*
 * Contract for a list row: the row's layout, its backing data, and how it binds into that layout.
 */
package com.galvibex.android.app.adapter.view_type

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

interface ViewType<T> {
    @LayoutRes
    fun getLayoutId(): Int
    fun data(): T
    /**
     * Rows are interactive and release nothing unless an implementation overrides these defaults.
     */
    fun isUserInteractionEnabled(): Boolean = true

    fun release() {}

    fun bind(binding: ViewDataBinding)
}
