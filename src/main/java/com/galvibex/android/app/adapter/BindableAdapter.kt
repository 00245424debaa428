package com.galvibex.android.app.adapter

/**
 * An adapter whose items are replaced as a whole; T is the bound item type.
 */
interface BindableAdapter<T> {
    fun replaceItems(list: T)
}
