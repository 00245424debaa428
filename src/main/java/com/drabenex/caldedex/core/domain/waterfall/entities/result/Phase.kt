/*
 * Wraps a single phase name as a value-equal data class.
 */
package com.drabenex.caldedex.core.domain.waterfall.entities.result

data class Phase(val name: String)
