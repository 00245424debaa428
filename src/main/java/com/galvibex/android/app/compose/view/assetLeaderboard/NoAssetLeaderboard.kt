package com.galvibex.android.app.compose.view.assetLeaderboard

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
 * Shown in place of the leaderboard list when no asset leaderboard is running.
 */
@Composable
fun NoAssetLeaderboard() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.title_leaderboard),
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
