/*
 * Draws a rounded caption bubble with a small pointer on one of four sides, picked by a position
 * value. Tooltip dispatches to one of four wrappers. Each wrapper places the shared TooltipContent
 * and one arrow composable in a Column or Row, and their order decides which side the arrow sits
 * on. The bubble and every arrow fill with the same main_bg_6 color, so they read as one shape.
 * The caller's modifier reaches only the outer Column or Row.
 */
package com.galvibex.android.app.compose.view.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption1

@Composable
fun Tooltip(text: String, position: TooltipArrowPosition?, modifier: Modifier = Modifier) {
    when (position) {
        TooltipArrowPosition.LEFT -> TooltipWithLeftArrow(text = text, modifier = modifier)
        TooltipArrowPosition.RIGHT -> TooltipWithRightArrow(text = text, modifier = modifier)
        TooltipArrowPosition.BOTTOM -> TooltipWithBottomArrow(text = text, modifier = modifier)
        TooltipArrowPosition.TOP -> TooltipWithTopArrow(text = text, modifier = modifier)
        // A null position throws NoWhenBranchMatchedException instead of drawing, so callers must
        // pass a value even though the parameter type is nullable.
        null -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun TooltipWithBottomArrow(text: String, modifier: Modifier) {
    // Content comes first and the arrow second, so the arrow sits under the bubble, centered
    // horizontally. The top variant reverses this order.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        TooltipContent(text)
        TooltipArrowBottom()
    }
}

@Composable
fun TooltipWithTopArrow(text: String, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        TooltipArrowTop()
        TooltipContent(text)
    }
}

@Composable
fun TooltipWithRightArrow(text: String, modifier: Modifier) {
    // Vertical centering makes the 16dp-tall arrow meet the bubble at its vertical midpoint.
    // Placing it after the content puts it on the right edge.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        TooltipContent(text)
        TooltipArrowRight()
    }
}

@Composable
fun TooltipWithLeftArrow(text: String, modifier: Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        TooltipArrowLeft()
        TooltipContent(text)
    }
}

@Composable
fun TooltipContent(text: String) {
    // Shadow comes before clip and uses clip = false, so the 8dp shadow is drawn outside the
    // rounded outline rather than cut off. The background then fills only the clipped 8dp-rounded
    // area, and the padding keeps the text 8dp from every edge.
    Box(
        modifier = Modifier
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(8.dp),
                clip = false,
                ambientColor = Color.Black.copy(alpha = 0.12f),
                spotColor = Color.Black.copy(alpha = 0.12f)
            )
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(id = R.color.main_bg_6))
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = colorResource(id = R.color.body_text_1),
            textAlign = TextAlign.Center,
            style = TextCaption1
        )
    }
}

@Composable
fun TooltipArrowBottom() {
    // The 16dp side runs along the bubble's bottom edge and the 8dp side sets how far the arrow
    // sticks out.
    Box(
        Modifier
            .size(16.dp, 8.dp)
            .background(
                colorResource(id = R.color.main_bg_6),
                shape = TriangleShape(TriangleDirection.DOWN)
            )
    )
}

@Composable
fun TooltipArrowTop() {
    Box(
        Modifier
            .size(16.dp, 8.dp)
            .background(
                colorResource(id = R.color.main_bg_6),
                shape = TriangleShape(TriangleDirection.UP)
            )
    )
}

@Composable
fun TooltipArrowRight() {
    // Width and height are swapped relative to the top and bottom arrows, so the 16dp side runs
    // along the bubble's vertical edge within the Row.
    Box(
        Modifier
            .size(8.dp, 16.dp)
            .background(
                colorResource(id = R.color.main_bg_6),
                shape = TriangleShape(TriangleDirection.RIGHT)
            )
    )
}

@Composable
fun TooltipArrowLeft() {
    Box(
        Modifier
            .size(8.dp, 16.dp)
            .background(
                colorResource(id = R.color.main_bg_6),
                shape = TriangleShape(TriangleDirection.LEFT)
            )
    )
}
