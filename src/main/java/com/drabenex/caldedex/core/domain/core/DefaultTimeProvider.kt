package com.drabenex.caldedex.core.domain.core

/**
 * The system clock.
 */
class DefaultTimeProvider : TimeProvider()
