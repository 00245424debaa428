/*
 * Holds DEFAULT_INDEX, a compile-time constant inlined wherever it is used.
 */
package com.galvibex.android.app.common

object Endpoints {
    const val DEFAULT_INDEX = 0
}
