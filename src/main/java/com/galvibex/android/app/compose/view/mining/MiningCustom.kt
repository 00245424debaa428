/*
 * Lays out the mining screen in one of two arrangements, chosen by whether the mining has a
 * village and upgrades were passed in. The village arrangement stacks children in a full-size Box:
 * the village sits in the centre, the card is pinned to the top and the prize pool to the bottom,
 * each nudged by fixed dp offsets. The other arrangement is a centred Column that orders card,
 * machine image and prize pool by partner and compact state, then may add a capped-claim caption.
 * The callback is handed to both the card and the village.
 */
package com.galvibex.android.app.compose.view.mining

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption4
import com.galvibex.android.app.compose.view.roundedBackground
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.MiningUpgrade
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment

@Composable
fun MiningCustom(
    mining: Mining?,
    callback: MiningCustomBottomSheetFragment.Callback?,
    compact: Boolean = false,
    upgrades: ArrayList<MiningUpgrade>?,
    upgradedMinings: ArrayList<MiningUpgrade>
) {
    // The village layout needs both a mining that reports a village and a non-null upgrades list;
    // a null mining always falls through to the column layout.
    if (mining?.hasVillage() == true && upgrades != null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset(y = if (compact) (-10).dp else 80.dp)
        ) {
            MiningVillage(
                mining, upgrades, upgradedMinings,
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(y = (-30).dp),
                callback = callback
            )
            // The empty branch means no card is drawn in compact mode or before the first mining
            // session; only in the remaining cases is the card pinned near the top.
            if (compact || mining.state == Mining.Companion.State.BEFORE_FIRST_MINING_SESSION) {
            } else {
                MiningCard(
                    mining, callback, compact, modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = 30.dp)
                )
            }
            // The prize pool shows only outside compact mode and when a partner is set.
            if (!compact && mining.partner != null) {
                MiningPrizePool(
                    mining, modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .offset(y = (-110).dp),
                    compact
                )
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .offset(y = 30.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a partner, or in compact mode, the card goes above the image; before the first
            // session a 108dp spacer takes the card's place in the column.
            if ((mining?.partner != null) || compact) {
                if (mining?.state == Mining.Companion.State.BEFORE_FIRST_MINING_SESSION) {
                    Spacer(Modifier.height(108.dp))
                } else {
                    MiningCard(mining, callback, compact)
                }
                // The image animation plays only when a mining object exists.
                MiningImage(mining != null)
                if (mining?.partner != null) {
                    MiningPrizePool(mining, isHighlighted = compact)
                }
            } else {
                // With no partner and outside compact mode, the image comes first with the card
                // below it, and no prize pool is shown.
                MiningImage(mining != null)
                MiningCard(mining, callback, compact)
            }
            // When mining is null the safe call makes the claim-type comparison false, so
            // maxToClaimReached is never called on null.
            if (mining?.claimType == Mining.Companion.ClaimType.AUTOMATIC_AFTER_SESSION_END && mining.maxToClaimReached()) {
                Text(
                    text = stringResource(R.string.text_maximum_claiming_amout_reached).uppercase(),
                    modifier = roundedBackground(
                            8,
                            Modifier.wrapContentSize(),
                            colorResource(id = R.color.tr_bg_1)
                        )
                        .padding(start = 6.dp, top = 4.dp, end = 6.dp, bottom = 4.dp),
                    color = colorResource(id = R.color.body_text_3),
                    style = TextCaption4
                )
            }
        }
    }
}
