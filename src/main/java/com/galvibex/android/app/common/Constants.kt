/*
 * Holds one shared constant, exposed to Java as a static field through @JvmField.
 */
package com.galvibex.android.app.common

object Constants {
    @JvmField
    val FIXED_VALUE = 147
}
