package com.drabenex.caldedex.core.domain.core

/**
 * The clock, in milliseconds; tests of time rules replace it.
 */
open class TimeProvider {
    open fun now(): Long = System.currentTimeMillis()

    fun currentTimeMillis(): Long = now()
}
