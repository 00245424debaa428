/*
 * Draws a 200dp square game tile: the game's image fills it with rounded corners, and a
 * gold-styled bar sits along the bottom edge. The bar shows one of three things. If the game has a
 * next mini-mission, it shows that mission's ticket reward. Otherwise it shows the quest's ticket
 * reward when a quest is given, or else a score label and value. All inputs are fixed when the
 * object is built, and invoke has to be called from inside a composition because it reads
 * resources and remembers the image painter. When a mini-mission was just finished and the tile is
 * not in high-score mode, the bar grows taller and gets a progress bar below its content.
 */
package com.galvibex.android.app.compose.view.signpost

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextButton1
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.style.TextHeadline4
import com.galvibex.android.app.compose.view.common.getBackgroundColorRes
import com.galvibex.android.app.compose.view.common.getBorderColorRes
import com.galvibex.android.app.compose.view.common.getGradientEndColorRes
import com.galvibex.android.app.compose.view.common.getGradientStartColorRes
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView

/**
 * Holds the values one tile needs. They are read during composition, so a change takes effect only
 * when a new instance is composed with new values.
 */
internal class GameMissionWidgetLambda(
    val game: NewGame,
    val showJustHighScore: Boolean,
    val animate: Boolean,
    val quest: Quest?,
    val actualScore: Int?
) {
    /**
     * Builds the tile's layout from the constructor values. It returns nothing and only emits UI,
     * so it must run inside a composable scope.
     */
    @Composable
    fun invoke() {
        // The bar always uses the GOLD button colors. All four color lookups below take this
        // value, so changing it here restyles the base, border and gradient together.
        val type = ButtonView.Type.GOLD
        Box(modifier = Modifier.size(200.dp)) {
            // The image loads asynchronously from game.image and is remembered across
            // recompositions. Until the image arrives, the Image has nothing to draw.
            val painter = rememberAsyncImagePainter(model = game.image)
            // With ContentScale.Crop, an image that is not square is scaled to cover the whole
            // 200dp box and its overflow is cut off. The clip then rounds the corners at 24dp.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(24.dp)),
                contentScale = ContentScale.Crop
            )
            // The bar is aligned to the bottom of the tile. Its height is 64dp exactly when the
            // mini-mission progress bar is drawn further down, and 44dp otherwise.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        if (game.justFinishedMiniMission && !showJustHighScore) {
                            64.dp
                        } else {
                            44.dp
                        }
                    )
                    .align(Alignment.BottomCenter)
            ) {
                // These two nested full-size boxes only hold the background layer. Because it is
                // declared before the Column in the same Box, the text and icons are drawn on top
                // of it.
                Box(modifier = Modifier.fillMaxSize()) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Layered button look: base color, then border color, then the gradient face
                        Box(
                            modifier = Modifier
                                .background(colorResource(id = getBackgroundColorRes(type)))
                                .padding(bottom = 4.dp)
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 0.dp,
                                        topEnd = 0.dp,
                                        bottomEnd = 24.dp,
                                        bottomStart = 24.dp
                                    )
                                )
                                .background(colorResource(id = getBorderColorRes(type)))
                                .padding(bottom = 2.dp)
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 0.dp,
                                        topEnd = 0.dp,
                                        bottomEnd = 24.dp,
                                        bottomStart = 24.dp
                                    )
                                )
                                .background(
                                    Brush.verticalGradient(
                                        listOf(
                                            colorResource(id = getGradientStartColorRes(type)),
                                            colorResource(id = getGradientEndColorRes(type))
                                        )
                                    )
                                )
                                .fillMaxSize()
                        )
                    }
                }
                // The content is centered inside the bar. It has 12dp of horizontal inset, 6dp at
                // the top and 10dp at the bottom, with 6dp between the reward or score row and the
                // optional progress bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = 12.dp,
                            top = 6.dp,
                            end = 12.dp,
                            bottom = 10.dp
                        )
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A pending next mini-mission takes priority over both the quest and the
                    // score. When it is present, neither of those is shown.
                    if (game.currentMiniMissions?.nextMiniMission != null) {
                        // SpaceBetween pins the caption to the left edge and the ticket icon and
                        // count to the right edge of the padded bar.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.text_next_rewards),
                                color = colorResource(id = R.color.body_text_2),
                                textAlign = TextAlign.Center,
                                style = TextCaption1
                            )
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_ticket_double),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                                )

                                // If the reward or its ticketsCount is null, the count falls back
                                // to 0, so the row still renders, showing zero tickets.
                                Text(
                                    text = Utility.formatCountWithCommas(
                                        game.currentMiniMissions?.nextMiniMission?.reward?.ticketsCount
                                            ?: 0
                                    ),
                                    color = colorResource(id = R.color.body_text_1),
                                    textAlign = TextAlign.End,
                                    style = TextButton1
                                )
                            }
                        }
                    } else {
                        // Without a next mini-mission, the row shrinks to its content and is
                        // centered horizontally, unlike the full-width row above.
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .align(alignment = Alignment.CenterHorizontally),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A non-null quest replaces the score display with that quest's ticket
                            // reward.
                            if (quest != null) {
                                Text(
                                    text = stringResource(id = R.string.text_reward),
                                    color = colorResource(id = R.color.body_text_2),
                                    textAlign = TextAlign.Center,
                                    style = TextCaption1
                                )
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_ticket_double),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp)
                                    )

                                    // After the null check, the compiler smart-casts quest to
                                    // non-null here, because it is a val.
                                    Text(
                                        text = Utility.formatCountWithCommas(quest.ticketReward),
                                        color = colorResource(id = R.color.body_text_1),
                                        textAlign = TextAlign.End,
                                        style = TextButton1
                                    )
                                }
                            } else {
                                // Only the label changes here; the number shown below is chosen
                                // separately. Outside high-score mode, the label is always the
                                // plain score text.
                                val scoreText = if (showJustHighScore) {
                                    // In high-score mode, an actualScore of exactly 0 gives the
                                    // high-score label. A null or non-zero value goes on to be
                                    // compared with the stored score.
                                    if (actualScore == null || actualScore != 0) {
                                        // A null actualScore counts as 0 here. Examples:
                                        // actualScore 120 with myScore 150 gives the score label.
                                        // 200 with 150 gives the new-high-score label, and a tie
                                        // of 150 with 150 also does. Null with myScore 50 gives
                                        // the score label, and null with myScore 0 gives the
                                        // new-high-score label.
                                        if ((actualScore ?: 0) < game.myScore) {
                                            stringResource(R.string.text_score)
                                        } else {
                                            stringResource(R.string.text_new_high_score)
                                        }
                                    } else {
                                        stringResource(id = R.string.text_high_score)
                                    }
                                } else {
                                    stringResource(R.string.text_score)
                                }
                                Text(
                                    text = scoreText,
                                    color = colorResource(id = R.color.body_text_2),
                                    textAlign = TextAlign.Center,
                                    style = TextCaption1
                                )
                                // The number shown is game.myScore when actualScore is null or 0,
                                // and actualScore otherwise. For example, null with myScore 150
                                // shows 150, and 120 with myScore 150 shows 120.
                                Text(
                                    text = Utility.formatWithCommas(
                                        if ((actualScore ?: 0) == 0) {
                                            game.myScore
                                        } else {
                                            // The ?: 0 can never fire here, because the branch
                                            // above already sends null to game.myScore. It only
                                            // satisfies the Int? type.
                                            actualScore ?: 0
                                        }
                                    ),
                                    color = colorResource(id = R.color.body_text_1),
                                    textAlign = TextAlign.Center,
                                    style = TextHeadline4
                                )
                            }
                        }
                    }
                    // The progress bar uses game.currentMiniMissions, which may be null, and
                    // starts its animation according to the animate flag. It appears under the
                    // same condition that made the bar 64dp tall.
                    if (game.justFinishedMiniMission && !showJustHighScore) {
                        MiniMissionProgressBar(
                            miniMissions = game.currentMiniMissions,
                            startAnimation = animate
                        )
                    }
                }
            }
        }
    }
}
