/*
 * Draws the subscription offer as a Compose Dialog whose content comes entirely from the caller:
 * the colour, the benefit texts and every action are parameters. Nothing here changes
 * showSubscriptionDialog. To close the dialog, the caller handles onDismissRequest and passes
 * false on the next recomposition.
 */
package com.galvibex.android.app.ui.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.galvibex.android.app.R

/**
 * The leaderboard's subscription offer: its benefits, then watching ads or subscribing, with the
 * EULA and privacy links. Shown while showSubscriptionDialog is true.
 */
@Composable
fun SubscriptionDialog(
    backgroundColor: Color,
    showSubscriptionDialog: Boolean,
    articleBenefits: List<String>?,
    onDismissRequest: () -> Unit,
    onWatchAdsClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    onClickEula: () -> Unit,
    onClickPrivacy: () -> Unit
) {
    // A false flag emits nothing, so the dialog leaves the composition.
    if (!showSubscriptionDialog) return
    Dialog(onDismissRequest = onDismissRequest) {
        Column(modifier = Modifier.fillMaxWidth().background(backgroundColor).padding(16.dp)) {
            Text(stringResource(R.string.text_subscription_benefits))
            // A null list shows only the heading; each benefit gets its own bullet line.
            articleBenefits.orEmpty().forEach { Text("• $it") }
            Button(onClick = onWatchAdsClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.text_watch_ads))
            }
            Button(onClick = onSubscribeClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.text_subscribe))
            }
            Row {
                TextButton(onClick = onClickEula) { Text(stringResource(R.string.text_terms_of_use)) }
                TextButton(onClick = onClickPrivacy) { Text(stringResource(R.string.text_privacy_policy)) }
            }
        }
    }
}
