/*
 * Gives access to the current session's InitializationCore.
 */
package com.drabenex.caldedex.core.domain.initialization

interface SessionParamsProvider {
    fun sessionParams(): InitializationCore
}
