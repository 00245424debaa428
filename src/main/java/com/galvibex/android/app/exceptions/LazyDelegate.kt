package com.galvibex.android.app.exceptions

/**
 * A value made by initializer on first use and kept after, for `by` delegation or `.value`.
 */
fun <T> lazyDelegate(initializer: () -> T): Lazy<T> = lazy(initializer)
