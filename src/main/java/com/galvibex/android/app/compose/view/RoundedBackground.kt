package com.galvibex.android.app.compose.view

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * modifier with a background of color whose four corners are rounded by radius dp.
 */
@JvmName("roundedBackground")
fun roundedBackground(radius: Int, modifier: Modifier, color: Color): Modifier =
    modifier.background(color, RoundedCornerShape(radius.dp))
