package com.galvibex.android.app.compose.view.lucky_game

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.style.TextHeadline2

/**
 * Shown in place of a lucky game when none is running: a title and a line to come back later.
 */
@Composable
fun NoLuckyGame() {
    StayTunedMessage(R.string.text_upcoming_events)
}

/** A centred title over "stay tuned for upcoming events": the empty state of the event lists. */
@Composable
fun StayTunedMessage(@StringRes title: Int) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = title),
            color = colorResource(id = R.color.body_text_3),
            style = TextHeadline2,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.text_stay_tuned_for_upcoming_events),
            color = colorResource(id = R.color.body_text_3),
            style = TextCaption2,
            textAlign = TextAlign.Center
        )
    }
}
