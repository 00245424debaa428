package com.drabenex.caldedex.core.utils.logging

import android.util.Log

/**
 * The SDK's logger. Messages are built lazily, so a level that is off costs no string work; debug
 * and info lines are written only while [verbose] is on.
 */
object CaldeDexLogger {

    private const val PREFIX = "CaldeDex-"

    @Volatile
    var verbose: Boolean = false

    fun debug(tag: Category, message: () -> String) {
        if (verbose) Log.d(PREFIX + tag.tag, message())
    }

    fun info(tag: Category, message: () -> String) {
        if (verbose) Log.i(PREFIX + tag.tag, message())
    }

    fun warning(tag: Category, message: () -> String) {
        Log.w(PREFIX + tag.tag, message())
    }

    fun error(tag: Category, message: () -> String) {
        Log.e(PREFIX + tag.tag, message())
    }
}
