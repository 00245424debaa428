package com.galvibex.android.app.ui.fragment.dialog

import androidx.compose.runtime.Composable
import com.galvibex.android.app.compose.view.common.DrawWithBlendMode

/**
 * Top-level values hold one lambda instance that every caller reuses. This one draws the glow
 * dimmed and still.
 */
internal val blendModeWithoutExtras: @Composable () -> Unit = {
    DrawWithBlendMode(false, false, false, false)
}

/**
 * Draws the glow highlighted and spinning.
 */
internal val blendModeWithFirstRowAndIcons: @Composable () -> Unit = {
    DrawWithBlendMode(false, false, true, true)
}
