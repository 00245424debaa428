/*
 * Holds one how-to-win row; its click action may be null.
 */
package com.galvibex.android.app.compose.view.common

data class HowToWinRowData(
    val iconRes: Int,
    val text: String,
    val buttonText: String,
    val onClick: (() -> Unit)?,
    val unlockLevel: Int
)
