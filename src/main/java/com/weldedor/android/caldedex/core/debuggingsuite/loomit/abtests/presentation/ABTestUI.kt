package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation

/**
 * An A/B test as the screen lists it, with its groups.
 */
data class ABTestUI(
    val identifier: Int,
    val name: String,
    val groups: List<ABGroupUI>,
)

/**
 * isAssigned marks the group the server put the user in, isForced the one forced from the suite.
 */
data class ABGroupUI(
    val name: String,
    val isAssigned: Boolean,
    val isForced: Boolean,
)
