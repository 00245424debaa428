package com.weldedor.android.caldedex.core.debuggingsuite.loomit.appinfo.presentation

/**
 * One line of the app info screen.
 */
data class AppInfoUI(
    val title: String,
    val value: String,
)
