/*
 * Renders a tappable pill showing a virtual token's value and its icon, with an optional circular
 * badge at its top-right corner. Tapping opens the lucky game through the given HomeActivity and
 * passes a LuckyGameDismissCallback. When the game is dismissed, that callback refreshes the SPIN
 * tab fragment if it is a WofFragment. The badge shows only while PrefsUtils reports daily
 * check-in onboarding.
 */
package com.galvibex.android.app.compose.view.lucky_game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextHeadline4
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.openLuckyGame
import com.galvibex.android.app.ui.common.button.bounceClick
import com.galvibex.android.app.utility.PrefsUtils

/**
 * The caller's modifier goes on the outer box. A null activity makes taps do nothing, because the
 * safe call skips openLuckyGame.
 */
@Composable
fun LuckyGameFreeSpins(token: VirtualToken, modifier: Modifier, activity: HomeActivity?) {
    // Opens the lucky game; closing it refreshes the SPIN tab
    val onClick = remember<() -> Unit>(activity) {
        {
            // Each tap builds a new dismiss callback bound to this activity.
            activity?.openLuckyGame(LuckyGameDismissCallback(activity))
        }
    }
    Box(modifier = modifier
        .wrapContentSize()
        .bounceClick(onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The 12dp padding makes the outer box 24dp wider and taller than the pill, so the 24dp
        // badge at the outer top-end corner overlaps half of the pill's corner.
        Box(
            modifier = Modifier.padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .height(32.dp)
                    .background(
                        colorResource(id = R.color.tr_bg_1),
                        RoundedCornerShape(topStart = 48.dp, topEnd = 48.dp, bottomEnd = 48.dp, bottomStart = 48.dp)
                    )
                    .padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = token.getValue(),
                    modifier = Modifier.align(Alignment.CenterVertically).wrapContentSize(),
                    color = colorResource(id = R.color.body_text_3),
                    style = TextHeadline4
                )

                // With a null contentDescription, accessibility services skip the icon.
                Image(
                    painter = rememberAsyncImagePainter(model = token.icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )

            }
        }

        // The badge is sized 24dp and then padded by 2dp, so the drawn circle is 20dp across.
        if (PrefsUtils.isDailyCheckinOnboarding()) {
            // Badge marks
            Card(
                modifier = Modifier.size(24.dp).align(Alignment.TopEnd).padding(2.dp),
                shape = CircleShape,
                backgroundColor = colorResource(id = R.color.body_text_18),
                elevation = 2.dp
            ) {
            }
        }
    }
}
