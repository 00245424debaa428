/*
 * Draws the overlay shown when a game ends in failure, and first updates the passed game's
 * mini-mission fields to match the quest that just ended. That update runs on every recomposition,
 * so the game object is rewritten whenever the overlay redraws. The layout stacks three layers
 * over a dark scrim: play-again and change-game buttons near the bottom, a reward heading with
 * quest title, subtitle and progress bar near the top, and a signpost image with the mission
 * widget near the centre. Titles and subtitles come from the quest object using the
 * application-wide context in AppController.
 */
package com.galvibex.android.app.compose.view.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.style.TextDisplay2Gold
import com.galvibex.android.app.compose.style.TextHeadline3
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.compose.view.draw.CustomProgressBar2
import com.galvibex.android.app.compose.view.signpost.gameMissionWidget
import com.galvibex.android.app.model.MiniMissions
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.QuestGameObject
import com.galvibex.android.app.view.button.ButtonView

@Composable
fun GameOverFailed(
    onPlayAgain: (() -> Unit)?,
    onChangeGame: (() -> Unit)?,
    game: NewGame,
    lives: Int?,
    score: Int?,
    questGameObject: QuestGameObject,
) {
    // Keep the game's mini-mission state in line with the quest that just ended
    if (questGameObject.isMiniMission()) {
        // A new MiniMissions wrapper is built from the quest's own list, so the game holds the
        // mini-missions the quest ended with. The justFinishedMiniMission flag is then raised
        // alongside it.
        game.currentMiniMissions = MiniMissions().apply {
            miniMissions = questGameObject.miniMissions
        }
        (game.apply { justFinishedMiniMission = true })
    } else {
        // For quests that are not mini-missions, both fields are cleared, so no mini-mission state
        // from an earlier run stays on the game.
        game.currentMiniMissions = null
        game.justFinishedMiniMission = false
    }

    // Box draws later children above earlier ones, so the signpost layer, declared last, sits over
    // the text and button columns wherever they overlap.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.tr_overlay_dark_1))
    ) {
        // The 52dp bottom padding lifts the button group off the screen edge. The inner column
        // repeats the 24dp spacing, so that gap applies between the two buttons themselves.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 52.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // When onPlayAgain is null, the button is still shown, and the ?.invoke makes a
                // tap do nothing.
                Button(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    text = stringResource(id = R.string.text_play_again),
                    type = ButtonView.Type.GREEN,
                    size = ButtonView.Size.DEFAULT,
                    state = ButtonView.State.DEFAULT,
                    onClick = { onPlayAgain?.invoke() },
                )

                // This button follows the same null rule for onChangeGame, and it sets its own
                // text colour on top of the transparent button type.
                Button(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    text = stringResource(id = R.string.text_change_game),
                    type = ButtonView.Type.TRANSPARENT,
                    size = ButtonView.Size.DEFAULT,
                    state = ButtonView.State.DEFAULT,
                    onClick = { onChangeGame?.invoke() },
                    textColor = R.color.cta_text_5
                )
            }
        }
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 28.dp)
                .wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This picks the reward string with the same isMiniMission check used for the state
            // update at the top, so the heading and the game fields agree.
            Text(
                text = stringResource(
                    id = if (questGameObject.isMiniMission())  R.string.text_mission_rewards_awaits
                    else R.string.text_mission_reward_await
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentSize(),
                style = TextDisplay2Gold
            )
            Text(
                text = questGameObject.getTitle(AppController.appContext),
                color = colorResource(id = R.color.white),
                style = TextHeadline3
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null score or lives becomes 0 before it reaches getSubtitle, so the subtitle
                // is always built from numbers.
                Text(
                    text = questGameObject.getSubtitle(
                        actualPlayTime = score?:0,
                        actualScore = lives?:0,
                        context = AppController.appContext,
                        isPause = true
                    ),
                    color = colorResource(id = R.color.white),
                    style = TextCaption1
                )
                // A null questProgress value falls back to 0, which draws an empty bar. The fill
                // uses the two red gradient colours over the main_bg_21 track, in a fixed 144 by
                // 10dp size.
                CustomProgressBar2(
                    modifier = Modifier.size(144.dp, 10.dp),
                    progress = ((questGameObject.questProgress.value?: 0) as Int).toFloat(),
                    list = listOf(
                        colorResource(id = R.color.cta_red_n_start),
                        colorResource(id = R.color.cta_red_n_end),
                    ),
                    color = colorResource(id = R.color.main_bg_21)
                )
            }
        }

        // The y offset of -60dp moves this layer up from the true centre of the screen, which
        // places the signpost above the midpoint, between the top text and the bottom buttons.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .offset(y = (-60).dp)
        ) {
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                painter = painterResource(id = R.drawable.img_sun_signpost),
                contentDescription = null
            )
            // The widget is centred in the same Box as the sun image and declared after it, so it
            // draws on top of the image.
            gameMissionWidget(
                game = game,
                challengeScore = lives,
                modifier = Modifier.align(Alignment.Center),
                quest = questGameObject.quest
            )
        }
    }
}
