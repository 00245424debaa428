package com.drabenex.caldedex.mediation.ironsource

/**
 * Reads a value as the type the caller expects; the cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.asTypeOf(): T = this as T
