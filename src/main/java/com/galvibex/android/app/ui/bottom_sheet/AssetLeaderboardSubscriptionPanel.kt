/*
 * Draws a full-width column, padded 16dp, with a registration prompt above a full-width button.
 * The button does nothing itself and runs whatever onAuthClick the caller passes, so the caller
 * decides where registering leads.
 */
package com.galvibex.android.app.ui.bottom_sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R

/** Below the leaderboard's ranking: a guest is asked to register to take part. */
@Composable
fun AssetLeaderboardSubscriptionPanel(onAuthClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.text_register_your_account))
        Button(onClick = onAuthClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.text_register_now))
        }
    }
}
