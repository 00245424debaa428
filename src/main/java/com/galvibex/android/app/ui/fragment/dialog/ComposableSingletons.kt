package com.galvibex.android.app.ui.fragment.dialog

import androidx.compose.runtime.Composable
import com.galvibex.android.app.compose.view.common.DrawWithBlendModeForm

/**
 * Top-level values hold one lambda instance that every caller reuses. This one draws the form with
 * no game icon, rows or icons.
 */
internal val blendModeWithoutExtras: @Composable () -> Unit = {
    DrawWithBlendModeForm(
        allowGameIcon = false,
        allowBottomRow = false,
        allowFirstRow = false,
        allowIcons = false
    )
}

/**
 * Draws only the first row and the icons.
 */
internal val blendModeWithFirstRowAndIcons: @Composable () -> Unit = {
    DrawWithBlendModeForm(
        allowGameIcon = false,
        allowBottomRow = false,
        allowFirstRow = true,
        allowIcons = true
    )
}
