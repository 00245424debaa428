/*
 * Draws a bottom sheet thanking the user for feedback, with a round close button in the top corner
 * and a full-width green button to keep playing. The sheet holds no state of its own and hands
 * both actions back to the caller: the close icon fires onDismiss and the button fires
 * onContinueClicked. The layout nests a rounded, elevated Surface, a gradient Box filling it, and
 * a centered Column, with the close button drawn in the Box above the Column.
 */
package com.galvibex.android.app.compose.view.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextBody2
import com.galvibex.android.app.compose.style.TextHeadline1
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.view.button.ButtonView

@Preview
@Composable
fun FeedbackThanksBottomSheet(onContinueClicked: () -> Unit, onDismiss: () -> Unit) {
    // Colors are resolved from resources on each composition and feed the gradient below, running
    // from the top bar color down to the tab bar color.
    val gradientColors = listOf(
        colorResource(R.color.nav_bg_top_bar),
        colorResource(R.color.nav_bg_tab_bar)
    )

    // The transparent color lets the inner gradient Box supply the whole background, while the
    // Surface adds the elevation and the rounded top corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
        color = Color.Transparent,
        elevation = 8.dp
    ) {
        // The Box clips again with the same shape so the gradient cannot paint past the rounded
        // corners; the gradient runs from y 0 to 1000 px, and below that the last color continues,
        // since verticalGradient clamps by default.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(
                    brush = Brush.verticalGradient(
                        colors = gradientColors,
                        startY = 0f,
                        endY = 1000f
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Close button
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(color = colorResource(R.color.tr_bg_6))
                    .clickable(onClick = onDismiss),
                contentAlignment = Alignment.Center
            ) {
                // The 22dp icon sits centered in the 32dp circle, and its content description
                // gives screen readers the close label.
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.text_close),
                    modifier = Modifier.size(22.dp),
                    tint = colorResource(R.color.icon_1)
                )
            }

            // Main content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 64.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.text_thanks_for_your_feedback),
                    color = colorResource(R.color.primary),
                    textAlign = TextAlign.Center,
                    style = TextHeadline1
                )

                // This top padding adds to the Column's 16dp spacing, so the gap between heading
                // and subtitle comes to 32dp.
                Text(
                    text = stringResource(id = R.string.text_your_support_helps_us_level_up),
                    modifier = Modifier.padding(top = 16.dp),
                    color = colorResource(R.color.secondary),
                    textAlign = TextAlign.Center,
                    style = TextBody2
                )

                // The Spacer sits between two 16dp spacings, so the subtitle and the button end up
                // 16 + 24 + 16 = 56dp apart.
                Spacer(modifier = Modifier.height(24.dp))

                // onContinueClicked is passed straight through, and the sheet never calls
                // onDismiss itself, so the caller decides whether continuing also closes the
                // sheet.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Continue playing",
                    type = ButtonView.Type.GREEN,
                    onClick = onContinueClicked
                )
            }
        }
    }
}
