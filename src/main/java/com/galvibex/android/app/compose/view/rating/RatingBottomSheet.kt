/*
 * Renders a question title, a row of five stars and a "not now" link, and keeps the chosen rating
 * in remembered local state. Each star is a StarIcon that is lit when its number is at most the
 * rating. The first tap fixes the rating and reports it; after that, taps change nothing. The link
 * only forwards to onDismiss and leaves closing the sheet to the caller.
 */
package com.galvibex.android.app.compose.view.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextHeadline1

/**
 * Rate-the-app sheet: five stars; a tapped star lights it and those before it and submits its
 * rating (1 to 5) once. "Not now" calls onDismiss.
 */
@Composable
fun RatingBottomSheet(onDismiss: () -> Unit, onRatingSubmitted: (Int) -> Unit) {
    // 0 means no star has been chosen yet. The value survives recomposition but not leaving the
    // composition, so the sheet starts unrated each time it enters it.
    var rating by remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.nav_bg_tab_bar), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .padding(horizontal = 32.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.text_do_you_like_x, stringResource(R.string.app_name)),
            color = colorResource(R.color.primary),
            textAlign = TextAlign.Center,
            style = TextHeadline1
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each star is tagged star1 to star5, so tests can pick a star by its number.
            for (star in 1..5) {
                StarIcon(
                    modifier = Modifier
                        .size(40.dp)
                        .testTag("star$star"),
                    onClick = {
                        if (rating == 0) {
                            // Reached only while rating is 0. Tapping star 3 and then star 5
                            // lights stars 1 to 3, calls onRatingSubmitted(3) once and ignores the
                            // later tap.
                            rating = star
                            onRatingSubmitted(star)
                        }
                    },
                    enabled = star <= rating
                )
            }
        }
        // Neither resets nor reports the rating.
        Text(
            text = stringResource(R.string.text_not_now),
            color = colorResource(R.color.secondary),
            modifier = Modifier.clickable(onClick = onDismiss)
        )
    }
}

/** One star of the sheet: gold when enabled (lit), grey otherwise; a tap calls onClick. */
@Composable
fun StarIcon(modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    // Color.Unspecified keeps the drawable's own colours; unlit stars are tinted tr_bg_6. Lit
    // stars stay clickable, and the caller's onClick decides what a tap does.
    Icon(
        painter = painterResource(R.drawable.ic_star_gold),
        contentDescription = null,
        tint = if (enabled) Color.Unspecified else colorResource(R.color.tr_bg_6),
        modifier = modifier.clickable(onClick = onClick)
    )
}
