/*
 * Renders a leaderboard screen in Jetpack Compose from an AssetLeaderboard model and a list of
 * AssetLeaderboardRanking entries, which are passed down as plain parameters. AssetLeaderboardList
 * stacks the sections in a fixed order: the viewer's own ranking card, the prize distribution box,
 * a three-slot podium, the remaining entries as rows, a show-more button and trailing space. The
 * ranking list is split by position, not by the rank field: indices 0 to 2 feed the podium and
 * index 3 onward feeds the row list. No state is kept here beyond the image painters that Coil's
 * rememberAsyncImagePainter remembers while loading images from the models' photo and icon values.
 */
@file:JvmName("AssetLeaderboardKt")

package com.galvibex.android.app.compose.view.assetLeaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.response.AssetLeaderboardRanking
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.style.TextHeadline2
import com.galvibex.android.app.compose.style.TextHeadline4
import com.galvibex.android.app.compose.view.common.AnimatedProgressBar
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.compose.view.roundedBackground
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.galvibex.android.app.model.assetLeaderboard.Reward
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import coil.compose.rememberAsyncImagePainter

/**
 * One leaderboard row for a single ranking: avatar, rank, name, tickets count with its icon, and
 * the reward amount with its icon. When the entry belongs to the current user, the row gets the
 * main_bg_1 background, shows the "you" string instead of the name, and uses darker text colours.
 * Other rows use a transparent background and the secondary colour.
 */
@Composable
fun AssetLeaderboard(
    ranking: AssetLeaderboardRanking
) {
    // Computed once and reused for the background and for each text colour below, so every part of
    // the row agrees on whether it is the user's own row.
    val isMine = ranking.user.isMyProfile()

    Box(
        modifier = Modifier
            .background(colorResource(if (isMine) R.color.main_bg_1 else R.color.transparent)),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        // The fixed 56dp height minus 8dp top and bottom padding leaves 40dp for content, which
        // matches the avatar size.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
        ) {
            Image(
                painter = rememberAsyncImagePainter(ranking.user.photo),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
            )
            // The rank goes through Utility.formatWithCommas and gets a trailing dot appended.
            Text(
                text = Utility.formatWithCommas(ranking.rank) + ".",
                color = colorResource(
                    if (isMine) R.color.dark_64 else R.color.secondary
                ),
                style = TextCaption1
            )

            // Weight 1 with fill lets the name column take all width left over, which pushes the
            // reward group to the row's end.
            Column(
                modifier = Modifier.weight(weight = 1F, fill = true),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = if (isMine) {
                        stringResource(R.string.text_you)
                    } else {
                        ranking.user.firstNameWithLastNameOneChar
                    },
                    color = colorResource(
                        if (isMine) R.color.dark_gunmetal else R.color.secondary
                    ),
                    style = TextCaption1
                )
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start)
                ) {
                    Text(
                        text = ranking.ticketsCount.getValue(),
                        color = colorResource(
                            if (isMine) R.color.dark_64 else R.color.secondary
                        ),
                        style = TextCaption2
                    )
                    Image(
                        modifier = Modifier.size(16.dp),
                        painter = rememberAsyncImagePainter(ranking.ticketsCount.icon),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)
            ) {
                // There are three cases. With no reward the text is "-". With a reward that has a
                // virtual token, it shows that token's formatted value. With a reward that has no
                // token (for example one with only an asset pack), it shows the literal "1".
                Text(
                    text = ranking.reward?.virtualToken?.let { it.getValue() }
                        ?: (if (ranking.reward == null) "-" else "1"),
                    color = colorResource(
                        if (isMine) R.color.dark_gunmetal else R.color.secondary
                    ),
                    style = TextCaption1
                )
                // The icon uses the token's icon first and falls back to the asset pack's closed
                // image. When there is no reward at all, null is passed to the painter.
                Image(
                    modifier = Modifier.size(20.dp),
                    painter = rememberAsyncImagePainter(
                        ranking.reward?.let { r ->
                            r.virtualToken?.icon ?: r.assetPack?.closedImage
                        }
                    ),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}

/**
 * Prize distribution box. The first reward is shown as a highlighted header with a larger headline
 * style and a 32dp image. Every later reward is shown as a compact AssetLeaderboardRewardRow
 * inside the same bordered, rounded card.
 */
@Composable
fun AssetLeaderboardDistribution(
    leaderboard: AssetLeaderboard,
) {
    // The early return draws nothing for an empty list. It also guarantees that the rewards[0]
    // lookups below cannot go out of range.
    if (leaderboard.rewards.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .border(
                width = 1.dp,
                color = colorResource(R.color.tr_bg_4),
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // The header always describes rewards[0], so that entry is skipped in the list
                // further down to avoid showing it twice.
                Text(
                    text = leaderboard.rewards[0].rankText,
                    color = colorResource(R.color.primary),
                    style = TextCaption2
                )
                Text(
                    text = stringResource(R.string.text_prize),
                    color = colorResource(R.color.secondary),
                    style = TextCaption2
                )
            }
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // TextHeadline2 and the 32dp image make the first prize larger than the
                // TextCaption1 text and 20dp image used in the later reward rows.
                Text(
                    text = leaderboard.rewards[0].prizeText,
                    color = colorResource(R.color.primary),
                    style = TextHeadline2,
                    textAlign = TextAlign.End,
                )
                Image(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterVertically),
                    painter = rememberAsyncImagePainter(leaderboard.rewards[0].image),
                    contentDescription = null
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Index 0 is skipped because the header above already shows it. A divider is drawn
            // before each row from index 2 on, so dividers fall only between rows and never above
            // the first one. For four rewards the output is: row 1, divider, row 2, divider, row
            // 3.
            leaderboard.rewards.forEachIndexed { index, reward ->
                if (index >= 2) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(
                                color = colorResource(R.color.tr_bg_4),
                            ),
                    )
                }

                if (index >= 1) {
                    AssetLeaderboardRewardRow(
                        reward = reward
                    )
                }
            }
        }
    }
}

/**
 * Assembles the full leaderboard screen in a fixed top-to-bottom order. The same ranking list goes
 * to both AssetLeaderboardTop3 and AssetLeaderboardRest, which split it by index so no entry
 * appears twice.
 */
@Composable
fun AssetLeaderboardList(
    assetLeaderboard: AssetLeaderboard,
    ranking: ArrayList<AssetLeaderboardRanking>,
    onShowMoreClick: (() -> Unit)?,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AssetLeaderboardMyRanking(
            leaderboard = assetLeaderboard
        )

        AssetLeaderboardDistribution(
            leaderboard = assetLeaderboard
        )

        AssetLeaderboardTop3(
            ranking = ranking
        )

        AssetLeaderboardRest(
            ranking = ranking
        )

        // The button is always shown, whatever the number of entries. When onShowMoreClick is
        // null, tapping it does nothing because of the safe call.
        Button(
            text = stringResource(R.string.button_show_more),
            type = ButtonView.Type.TRANSPARENT,
            onClick = { onShowMoreClick?.invoke() }
        )

        // Adds 200dp of blank space after the button at the bottom of the column.
        Spacer(modifier = Modifier.height(200.dp))
    }
}

/**
 * Card for the current user's own standing, with two layouts chosen by whether myRanking has a
 * rank. A ranked user sees their name, score and reward amount. An unranked user sees how much
 * more is needed to qualify and a progress bar toward the entry fee.
 */
@Composable
fun AssetLeaderboardMyRanking(
    leaderboard: AssetLeaderboard,
) {
    val ranking = leaderboard.myRanking

    // Both this Box and the inner Row call roundedBackground with 16 and main_bg_1. The Box's
    // modifier carries the 16dp outer padding, with no bottom padding, and the Row adds its own
    // 8dp padding.
    Box(
        modifier = roundedBackground(
            16,
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            colorResource(R.color.main_bg_1)
        ),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        Row(
            modifier = roundedBackground(
                16,
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(8.dp),
                colorResource(R.color.main_bg_1)
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start)
        ) {
            Image(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                painter = rememberAsyncImagePainter(ranking.user.photo ?: ""),
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )

            // Without a rank, "--" is shown in place of the formatted rank and dot.
            Text(
                text = ranking.rank?.let{ Utility.formatWithCommas(it) + "."} ?: "--",
                color = colorResource( R.color.body_text_1),
                style = TextCaption1
            )

            // This null check on rank alone picks the layout. The score may still be null in
            // either branch, and each use of it below has its own fallback.
            if (ranking.rank != null) {

                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(weight = 1F, fill = true),
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = ranking.user.firstNameWithLastNameOneChar,
                        color = colorResource(R.color.body_text_1),
                        style = TextCaption1
                    )

                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start)
                    ) {
                        // Shows "--" when there is no score. The icon next to it receives a null
                        // model in that case.
                        Text(
                            text = ranking.score?.let{ it.getValue() } ?: "--",
                            color = colorResource(R.color.body_text_4),
                            style = TextCaption2
                        )
                        Image(
                            modifier = Modifier.size(16.dp),
                            painter = rememberAsyncImagePainter(ranking.score?.icon),
                            contentDescription = "",
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)
                    ) {
                        // amountText is shown as given by the model, with no formatting applied
                        // here.
                        Text(
                            text = ranking.amountText,
                            color = colorResource(R.color.body_text_1),
                            style = TextCaption1
                        )

                        // The reward icon is drawn only when a reward exists. It uses the same
                        // token-icon-then-asset-pack fallback as the leaderboard rows. The 4dp
                        // start padding sits inside the 24dp size, so the image itself is drawn
                        // narrower than 24dp.
                        ranking.reward?.let { reward ->
                            val icon = reward.virtualToken?.icon ?: reward.assetPack?.closedImage
                            Image(
                                modifier = Modifier
                                    .size(24.dp)
                                    .padding(start = 4.dp),
                                painter = rememberAsyncImagePainter(icon),
                                contentDescription = "",
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }
                }
            } else {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start
                ) {
                    // First line of the unranked layout: the "you need" text, the fee token icon,
                    // the remaining amount and the "to qualify" text.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)
                    ) {
                        Text(
                            text = stringResource(R.string.text_you_need),
                            color = colorResource(R.color.body_text_1),
                            style = TextCaption1
                        )

                        Image(
                            modifier = Modifier.size(16.dp),
                            painter = rememberAsyncImagePainter(leaderboard.entryFeeVirtualToken.icon),
                            contentDescription = "",
                            contentScale = ContentScale.FillBounds
                        )

                        // The remaining amount is the entry fee in micro tokens minus the user's
                        // score in micro tokens, with a missing score counted as 0. The result is
                        // wrapped in a new VirtualToken with the fee's currency so getValue
                        // formats it like other token amounts. For example, a fee of 5,000,000 and
                        // a score of 2,000,000 give 3,000,000 micro tokens.
                        Text(
                            text = VirtualToken(
                                currency = leaderboard.entryFeeVirtualToken.currency,
                                amountMicroToken = leaderboard.entryFeeVirtualToken.amountMicroToken - (ranking.score?.amountMicroToken ?: 0L)
                            ).getValue(),
                            color = colorResource(R.color.body_text_12),
                            style = TextCaption1
                        )

                        Text(
                            text = stringResource(R.string.text_to_qualify),
                            color = colorResource(R.color.body_text_1),
                            style = TextCaption1
                        )
                    }

                    // Second line of the unranked layout: a pill holding the token icon, the
                    // current score and a progress bar that fills the remaining width.
                    Row(
                        modifier = roundedBackground(
                            24,
                            Modifier
                                .fillMaxWidth()
                                .height(26.dp),
                            colorResource(R.color.tr_bg_6)
                        )
                            .padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)
                    ) {
                        Image(
                            modifier = Modifier.size(16.dp),
                            painter = rememberAsyncImagePainter(leaderboard.entryFeeVirtualToken.icon),
                            contentDescription = "",
                            contentScale = ContentScale.FillBounds
                        )

                        // Shows "0" when the user has no score yet, unlike the ranked branch,
                        // which shows "--".
                        Text(
                            text = ranking.score?.let { it.getValue() } ?: "0",
                            modifier = Modifier.padding(end = 4.dp),
                            color = colorResource(R.color.body_text_1),
                            style = TextCaption1
                        )

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 8.dp, end = 4.dp)
                        ) {
                            // Percentage of the entry fee covered by one micro token
                            val percentPerMicroToken = 100f / leaderboard.entryFeeVirtualToken.amountMicroToken
                            // The first argument is the score in micro tokens times
                            // percentPerMicroToken, truncated to an Int. A missing score counts as
                            // 0. For example, a fee of 4,000,000 and a score of 1,000,000 give
                            // 1,000,000 × 0.000025 = 25. The bar uses main_bg_1 as its first
                            // colour and body_text_12 for both entries of the colour list.
                            AnimatedProgressBar(
                                ((ranking.score?.amountMicroToken ?: 0f).toFloat() * percentPerMicroToken).toInt(),
                                colorResource(R.color.main_bg_1),
                                listOf(
                                    colorResource(R.color.body_text_12),
                                    colorResource(R.color.body_text_12)
                                ),
                                0,
                                Modifier
                                    .fillMaxWidth()
                                    .height(8.dp)
                                    .align(Alignment.Center)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws every ranking as an AssetLeaderboard row, in list order, with no podium split. It then
 * adds the same 200dp trailing space as AssetLeaderboardList. The loop index is ignored.
 */
@Composable
fun AssetLeaderboardRankingList(
    ranking: ArrayList<AssetLeaderboardRanking>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lambda parameter named ranking shadows the list parameter of the same name. Inside
        // the lambda it refers to the single entry.
        ranking.forEachIndexed { _, ranking ->
            AssetLeaderboard(
                ranking = ranking
            )
        }

        Spacer(modifier = Modifier.height(200.dp))
    }
}

/**
 * Rows for the entries after the podium. The first three indices are skipped because
 * AssetLeaderboardTop3 already shows them. With three or fewer entries, only the padded, empty
 * column is emitted.
 */
@Composable
fun AssetLeaderboardRest(
    ranking: ArrayList<AssetLeaderboardRanking>
) {
    Column(
        modifier = Modifier
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ranking.forEachIndexed { index, ranking ->
            if (index >= 3) {
                AssetLeaderboard(
                    ranking = ranking
                )
            }
        }
    }
}

/**
 * One line of the prize distribution. The rank text and the prize label sit at the start, and the
 * prize text and image sit at the end.
 */
@Composable
fun AssetLeaderboardRewardRow(
    reward: Reward
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = reward.rankText,
                color = colorResource(R.color.primary),
                style = TextCaption2
            )
            Text(
                text = stringResource(R.string.text_prize),
                color = colorResource(R.color.secondary),
                style = TextCaption2
            )
        }

        // This empty weighted Box acts as a flexible spacer. It takes all free width so the prize
        // group is pushed to the right edge.
        Box(modifier = Modifier.weight(weight = 1F, fill = true))

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = reward.prizeText,
                color = colorResource(R.color.primary),
                style = TextCaption1
            )

            Image(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                painter = rememberAsyncImagePainter(reward.image),
                contentDescription = null
            )
        }
    }
}

/**
 * One podium slot: an avatar with a coloured ring, a small coloured badge, then the name, reward
 * and tickets. A null ranking still draws the avatar frame, using the default colour, and replaces
 * the details with a 64dp spacer.
 */
@Composable
fun AssetLeaderboardTop(
    ranking: AssetLeaderboardRanking?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .width(72.dp)
                .height(78.dp)
                .padding(start = 8.dp, top = 11.dp, end = 8.dp),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // The ring colour depends on rank: main_bg_5 for 1, main_bg_10 for 2, and main_bg_7
            // for anything else, including a null ranking. The border is applied after the clip,
            // so it is drawn inside the clipped circle.
            Image(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .border(
                        2.8.dp,
                        colorResource(
                            when (ranking?.rank) {
                                1 -> R.color.main_bg_5
                                2 -> R.color.main_bg_10
                                else -> R.color.main_bg_7
                            }
                        ),
                        CircleShape
                    ),
                painter = rememberAsyncImagePainter(ranking?.user?.photo),
                contentDescription = "",
            )

            // A 20dp circular Card aligned to the bottom centre of the 72x78dp box, so it overlaps
            // the lower edge of the avatar. It uses the same colour mapping as the ring. The
            // explicit branch for 3 gives the same colour as else.
            Card(
                backgroundColor = colorResource(
                    when (ranking?.rank) {
                        1 -> R.color.main_bg_5
                        2 -> R.color.main_bg_10
                        3 -> R.color.main_bg_7
                        else -> R.color.main_bg_7
                    }
                ),
                elevation = 4.dp,
                shape = CircleShape,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.BottomCenter),
            ) {
                // The badge's Text is empty, so the badge shows only its colour.
                Text(
                    text = "",
                )
            }
        }

        // Column is an inline function, so this return leaves AssetLeaderboardTop itself. The
        // spacer stands in for the details block. Because of this return, ranking can be used as
        // non-null below.
        if (ranking == null) {
            Spacer(modifier = Modifier.height(64.dp))
            return
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The name colour here uses primary for the user's own entry. This differs from the
            // row layout, which uses dark_gunmetal for it.
            Text(
                text = if (ranking.user.isMyProfile()) {
                    stringResource(R.string.text_you)
                } else {
                    ranking.user.firstNameWithLastNameOneChar
                },
                color = colorResource(
                    if (ranking.user.isMyProfile()) R.color.primary else R.color.secondary
                ),
                style = TextCaption1
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start)
            ) {
                // This falls back to "1" whenever there is no token value, including when reward
                // is null. The row layout shows "-" when reward is null.
                Text(
                    text = ranking.reward?.virtualToken?.let { it.getValue() }
                        ?: "1",
                    color = colorResource(R.color.primary),
                    style = TextHeadline4
                )

                // Same icon fallback as the rows: the token icon first, then the asset pack's
                // closed image, and null when there is no reward.
                Image(
                    modifier = Modifier.size(20.dp),
                    painter = rememberAsyncImagePainter(
                        ranking.reward?.let { r ->
                            r.virtualToken?.icon ?: r.assetPack?.closedImage
                        }
                    ),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start)
            ) {
                Text(
                    text = ranking.ticketsCount.getValue(),
                    color = colorResource(R.color.secondary),
                    style = TextCaption2
                )

                Image(
                    modifier = Modifier.size(16.dp),
                    painter = rememberAsyncImagePainter(ranking.ticketsCount.icon),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}

/**
 * The podium places list index 1 on the left, index 0 in the centre and index 2 on the right. This
 * puts the first entry in the middle. Any slot whose index is past the end of the list receives
 * null and draws its empty form.
 */
@Composable
fun AssetLeaderboardTop3(
    ranking: ArrayList<AssetLeaderboardRanking>
) {

    Row(
        modifier = Modifier
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Setting width to 0dp and weight to 1 on each of the three slots gives each one an equal
        // third of the row's width, whatever its content.
        AssetLeaderboardTop(
            modifier = Modifier.width(0.dp).weight(1F), ranking = if (ranking.size >= 2) ranking[1] else null
        )
        AssetLeaderboardTop(
            modifier = Modifier.width(0.dp).weight(1F), ranking = if (ranking.size >= 1) ranking[0] else null
        )
        AssetLeaderboardTop(
            modifier = Modifier.width(0.dp).weight(1F), ranking = if (ranking.size >= 3) ranking[2] else null
        )
    }
}
