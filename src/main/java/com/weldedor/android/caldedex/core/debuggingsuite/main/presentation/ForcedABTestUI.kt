package com.weldedor.android.caldedex.core.debuggingsuite.main.presentation

/**
 * An A/B test whose group was forced from the suite, as the menu lists it.
 */
data class ForcedABTestUI(
    val identifier: Int,
    val name: String,
    val group: String,
)
