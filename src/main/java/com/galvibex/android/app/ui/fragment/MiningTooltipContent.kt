/*
 * Renders a tooltip with a bottom arrow. Its text is the fragment's text_unlock_level_x string
 * formatted with unlockLevel, and the string is resolved through the fragment each time Content
 * composes.
 */
package com.galvibex.android.app.ui.fragment

import androidx.compose.runtime.Composable
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.common.Tooltip
import com.galvibex.android.app.compose.view.common.TooltipArrowPosition

class MiningTooltipContent constructor(
    private val fragment: PlayFragment,
    private val unlockLevel: Int
) {
    @Composable
    fun Content() {
        Tooltip(
            text = fragment.getString(R.string.text_unlock_level_x, unlockLevel),
            position = TooltipArrowPosition.BOTTOM
        )
    }
}
