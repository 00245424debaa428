package com.galvibex.android.app.compose.view.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.style.TextDisplay2Gold
import com.galvibex.android.app.compose.style.TextHeadline4
import com.galvibex.android.app.compose.view.roundedBackground
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.compose.view.common.BasicCountdownTimer
import com.galvibex.android.app.compose.view.signpost.gameMissionWidget
import com.galvibex.android.app.model.MiniMissions
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.QuestGameObject
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.view.button.ButtonView

@Composable
fun BeforeGameDialog(
    onPlay: (() -> Unit)?,
    onChangeGame: (() -> Unit)?,
    game: NewGame,
    playCount: Int?,
    questGameObject: QuestGameObject,
    canChangeGame: Boolean,
) {
    // Runs on every recomposition and writes into the shared game object, so widgets composed
    // below see the mini-mission list for this quest, or null for any other quest.
    if (questGameObject.isMiniMission()) {
        game.currentMiniMissions = MiniMissions().apply {
            miniMissions = questGameObject.miniMissions
        }
        // True only while the content below is composed in this pass; it is cleared again at the
        // end of this function.
        game.justFinishedMiniMission = true
    } else {
        game.currentMiniMissions = null
        game.justFinishedMiniMission = false
    }

    // Children draw in order, so the centre block with the sun, declared last, paints over the
    // buttons and headings where they overlap.
    Box(Modifier.fillMaxSize().background(colorResource(id = R.color.tr_overlay_dark_1))) {
        // Buttons
        val isPlay = (playCount ?: 0) == 0
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 52.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The reset banner shows only for a mini-mission whose missions are all finished,
                // with a countdown to the next reset.
                if (questGameObject.isMiniMission() && questGameObject.areAllMiniMissionsFinished()) {
                    Row(
                        modifier = roundedBackground(
                                radius = 32,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .height(24.dp),
                                color = colorResource(
                                    id = R.color.main_bg_11
                                )
                            )
                            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(space = 4.dp, alignment = Alignment.CenterHorizontally)
                    ) {
                        Text(
                            text = stringResource(R.string.text_new_missions),
                            style = TextCaption2,
                            color = colorResource(R.color.body_text_6),
                            modifier = Modifier
                                .align(
                                    Alignment.CenterVertically
                                )
                                .wrapContentSize()
                        )
                        BasicCountdownTimer(
                            modifier = Modifier.wrapContentSize(),
                            color = R.color.body_text_6,
                            durationMillis = DateUtils.getMillisUntilEnd(questGameObject.nextMissionsResetTimestamp),
                            style = TextCaption2,
                            showIcon = true
                        )
                    }
                    // The inner column has no spacing, so this gives the 24dp gap between the
                    // banner and the play button.
                    Spacer(Modifier.height(24.dp))
                }

                Button(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    text = stringResource(id = if (isPlay) R.string.text_play else R.string.text_play_again),
                    type = ButtonView.Type.GREEN,
                    size = ButtonView.Size.DEFAULT,
                    state = ButtonView.State.DEFAULT,
                    onClick = { onPlay?.invoke() }
                )
                // && binds tighter than ||, so this reads (played and mini-mission) || all
                // finished || canChangeGame. All finished alone is enough, whatever isMiniMission
                // says.
                if ((playCount ?: 0) > 0 && questGameObject.isMiniMission() || questGameObject.areAllMiniMissionsFinished() || canChangeGame) {
                    Button(
                        modifier = Modifier.padding(start = 32.dp, top = 12.dp, end = 32.dp),
                        text = stringResource(id = R.string.text_change_game),
                        type = ButtonView.Type.TRANSPARENT,
                        size = ButtonView.Size.DEFAULT,
                        state = ButtonView.State.DEFAULT,
                        textColor = R.color.cta_text_5,
                        onClick = { onChangeGame?.invoke() }
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 28.dp)
                .wrapContentSize(), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(
                8.dp, Alignment.Top
            ), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentSize(),
                text = stringResource(
                    id = if (questGameObject.isMiniMission() && questGameObject.areAllMiniMissionsFinished()) {
                        // Finished mini-missions with no plays get the push-your-score heading;
                        // with one or more plays, the great-game heading.
                        if ((playCount ?: 0) == 0) R.string.text_push_your_score else R.string.text_great_game
                    } else
                        R.string.text_play_mission
                ),
                style = TextDisplay2Gold
            )
            // This is the negation of the heading's test, so the quest title appears exactly when
            // the heading is the play-mission text.
            if (!questGameObject.isMiniMission() || !questGameObject.areAllMiniMissionsFinished()){
                Text(
                    text = questGameObject.getTitle(context = LocalContext.current),
                    color = colorResource(id = R.color.body_text_6),
                    style = TextHeadline4
                )
            }
        }

        // Middle part with sun and game info
        Box(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center)
            .offset(y = -60.dp)) {
            Image(
                painter = painterResource(id = R.drawable.img_sun_signpost),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
            )
            // isMiniMission is passed as the same combined test used for the banner and heading,
            // not the raw flag.
            gameMissionWidget(
                game = game,
                challengeScore = playCount,
                modifier = Modifier.align(Alignment.Center),
                quest = questGameObject.quest,
                isMiniMission = questGameObject.isMiniMission() && questGameObject.areAllMiniMissionsFinished(),
                canChangeGame = canChangeGame
            )
        }
    }

    // Clears the flag set at the top, so it stays true only for this composition pass.
    game.justFinishedMiniMission = false
}
