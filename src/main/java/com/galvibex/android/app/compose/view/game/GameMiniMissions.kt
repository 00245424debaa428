/*
 * Renders a game card for mini missions. GameMiniMissions first walks the game's current mini
 * missions to total the ticket rewards, the tickets already earned and the first mission not yet
 * achieved. It then lays out the image, name, a score line, a play button and a bottom row. That
 * row hands the same MiniMissions object to MiniMissionProgressBar2, which draws a rounded track,
 * a green fill whose width follows the last achieved mission, and one dot per mission on top. Both
 * the card and the play button pass the game to onSelect, and nothing happens when onSelect is
 * null.
 */
package com.galvibex.android.app.compose.view.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextBody4
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.style.TextCaption4
import com.galvibex.android.app.compose.style.TextHeadline4
import com.galvibex.android.app.compose.view.roundedBackground
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.compose.view.signpost.MiniMissionDot
import com.galvibex.android.app.model.MiniMission
import com.galvibex.android.app.model.MiniMissions
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView

@Composable
@Preview
fun GameMiniMissions(onSelect: ((NewGame) -> Unit)?, game: NewGame) {
    // A null currentMiniMissions or a null list gives an empty list, so both ticket totals below
    // stay at zero and nextMission stays null.
    val miniMissions = game.currentMiniMissions?.miniMissions ?: listOf()
    var sumTickets = 0
    var achievedTickets = 0
    var nextMission: MiniMission? = null
    // A single pass fills all three values, and a mission whose reward or ticketsCount is null
    // counts as zero tickets. Example: rewards 5, 10 and 20 with only the first achieved give
    // sumTickets 35, achievedTickets 5, and the second mission as nextMission.
    miniMissions.forEach { miniMission ->
        sumTickets += miniMission.reward?.ticketsCount ?: 0
        if (miniMission.achieved) {
            achievedTickets += miniMission.reward?.ticketsCount ?: 0
        } else {
            // Only the first unachieved mission in list order is kept, even when later ones are
            // also open.
            if (nextMission == null) {
                nextMission = miniMission
            }
        }
    }
    // The whole card is clickable, and the play button below repeats the same onSelect call.
    val modifier = Modifier
        .clickable { onSelect?.invoke(game) }
        .fillMaxWidth()
        .wrapContentHeight()

    val mainBgColor = colorResource(id = R.color.main_bg_1)
    Column(
        modifier = roundedBackground(16, modifier, mainBgColor).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Image(
                    painter = rememberAsyncImagePainter(model = game.image),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(12.dp))
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = game.name ?: "",
                        color = colorResource(id = R.color.body_text_4),
                        textAlign = TextAlign.Center,
                        style = TextCaption4
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // No next mission means every mission is achieved or the list is empty, so
                        // the label switches to the high score wording with a trailing colon.
                        val scoreText = if (nextMission == null) {
                            stringResource(id = R.string.text_highscore) + ":"
                        } else {
                            stringResource(id = R.string.text_score)
                        }
                        Text(
                            text = scoreText,
                            color = colorResource(id = R.color.body_text_1),
                            style = TextBody4
                        )
                        // With an open mission its target minScore is shown. Otherwise, or when
                        // that minScore is null, the player's own myScore is shown instead.
                        val score = nextMission?.minScore ?: game.myScore
                        Text(
                            text = Utility.formatWithCommas(score),
                            color = colorResource(id = R.color.body_text_18),
                            style = TextCaption2
                        )
                    }
                    Text(
                        text = stringResource(R.string.text_points),
                        color = colorResource(id = R.color.body_text_1),
                        style = TextBody4
                    )
                }
            }
            // Has an empty text with the ic_play drawable as endValue, and its click goes to
            // onSelect just like the card's.
            Button(
                onClick = { onSelect?.invoke(game) },
                text = "",
                endValue = R.drawable.ic_play,
                type = ButtonView.Type.GREEN,
                size = ButtonView.Size.MEDIUM,
                modifier = Modifier
                    .wrapContentSize()
                    .size(40.dp)
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            // Takes the remaining width through weight, leaving room for the ticket counter. It
            // gets the raw MiniMissions so it can apply its own default when that is null.
            MiniMissionProgressBar2(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                missions = game.currentMiniMissions
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Shows achieved over total tickets, for example 5/35 for the rewards traced
                // above.
                Text(
                    text = Utility.formatCountWithCommas(achievedTickets),
                    color = colorResource(id = R.color.body_text_4),
                    textAlign = TextAlign.End,
                    style = TextHeadline4
                )
                Text(
                    text = "/" + Utility.formatCountWithCommas(sumTickets),
                    color = colorResource(id = R.color.body_text_1),
                    textAlign = TextAlign.End,
                    style = TextHeadline4
                )
                Image(
                    painter = painterResource(R.drawable.ic_ticket),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}

@Composable
fun MiniMissionProgressBar2(modifier: Modifier, missions: MiniMissions?) {
    // With no MiniMissions object, four blank missions are used so the bar still shows four dots.
    // A non-null object with an empty list stays empty and is handled by the placeholder dot
    // below.
    val miniMissions = missions?.miniMissions ?: listOf(
        MiniMission(),
        MiniMission(),
        MiniMission(),
        MiniMission()
    )
    // Despite the name, indexOfLast gives the index of the last achieved mission. It is -1 when
    // none is achieved, which includes an empty list.
    val firstIncompleteMissionIndex = miniMissions.indexOfLast { it.achieved }
    // Fraction of the track between the first and last dot that the fill covers. Example: four
    // missions with the third as the last achieved give 2 / 3, about 0.67. With the final mission
    // achieved the fraction is 1.
    val progress = firstIncompleteMissionIndex * 1f / (miniMissions.size - 1)
    Box(
        modifier = modifier
            .height(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Measured track width in pixels. It is 0 on the first composition until
        // onGloballyPositioned reports a size; that update changes the state and triggers a
        // recomposition with the real width.
        val barWidth = remember { mutableStateOf(0f) }
        Box(
            modifier = roundedBackground(
                100,
                Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .align(Alignment.Center),
                colorResource(R.color.tr_bg_6)
            )
                .onGloballyPositioned { barWidth.value = it.size.width.toFloat() },
            contentAlignment = Alignment.TopStart
        ) {
            // The fill always covers the first dot and grows towards the last achieved mission
            var firstDotWidthPx: Float?
            val progressWidthDp =
                if (firstIncompleteMissionIndex >= 0) LocalDensity.current.run {
                    // 56dp of the fill is fixed so the area of the first dot is always covered,
                    // and only the rest of the track scales with progress.
                    firstDotWidthPx = 56.dp.toPx()
                    // Before the width is known the fill falls back to the fixed 56dp. Example at
                    // density 1 with a 356px track and progress 2/3: (356 − 56) × 2/3 + 56 =
                    // 256px, which is converted back to dp.
                    if (barWidth.value > 0) {
                        ((barWidth.value - firstDotWidthPx!!) * progress + firstDotWidthPx!!).toDp()
                    } else 56.dp
                }
                else 56.dp

            // With nothing achieved the fill is transparent, leaving only the icon below.
            // Otherwise a dark green base shows under the gradient.
            val progressColor =
                if (firstIncompleteMissionIndex == -1) colorResource(R.color.transparent) else Color(
                    0xFF276B18
                )
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(progressWidthDp)
                    .background(progressColor, RoundedCornerShape(100.dp))
            ) {
                // When no mission is achieved, the ic_no_minimission icon is drawn at the start of
                // the track instead of a fill.
                if (firstIncompleteMissionIndex == -1)
                    Image(
                        painter = painterResource(R.drawable.ic_no_minimission),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                    )
                else {
                    // The gradient layer stops 1dp short of the bottom, so the dark green base of
                    // the parent shows as a thin lower edge. The gradient runs vertically from y 0
                    // to y 40 pixels.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .padding(bottom = 1.dp)
                            .background(
                                brush = Brush.linearGradient(
                                    listOf(
                                        colorResource(id = R.color.cta_green_n_start),
                                        colorResource(id = R.color.cta_green_n_end)
                                    ),
                                    Offset(0f, 0f),
                                    Offset(0f, 40f)
                                ),
                                shape = RoundedCornerShape(100.dp)
                            )
                    )
                }
            }
            // Dots are drawn over the fill. The 38dp start padding places the first dot inside the
            // fixed 56dp of fill, and weighted spacers spread the remaining dots evenly to the
            // end.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 38.dp, end = 3.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (index in miniMissions.indices) {
                    // The flag is true only for missions before the last achieved one, so the last
                    // achieved mission itself gets false.
                    MiniMissionDot(
                        miniMissions[index],
                        index < firstIncompleteMissionIndex,
                        R.color.icon_bg_11
                    )
                    // No spacer follows the final dot, so it sits against the 3dp end padding.
                    if (index < miniMissions.size - 1) Spacer(Modifier.weight(1f))
                }
                if (miniMissions.isEmpty()) {
                    // An empty list still gets one placeholder dot, with a null mission and the
                    // flag false.
                    MiniMissionDot(null, false, R.color.icon_bg_11)
                }
            }
        }
    }
}
