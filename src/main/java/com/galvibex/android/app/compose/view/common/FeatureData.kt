/*
 * Holds one feature entry: icon, unlock level, enabled flag and click action.
 */
package com.galvibex.android.app.compose.view.common

data class FeatureData(
    val iconRes: Int,
    val unlockLevel: Int,
    val isEnabled: Boolean = true,
    val onClick: () -> Unit
)
