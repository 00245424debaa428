/*
 * Draws a full-screen dark overlay where the player can spend gems to keep playing or give up,
 * with the quest's title, a progress subtitle, a progress bar and the mission widget. Before
 * drawing, it writes mini-mission state onto the passed game object, and it does this again on
 * every recomposition. One Box holds three aligned children: the buttons at the bottom, header
 * text at the top, and a centered signpost image with the mission widget over it. Both callbacks
 * are nullable, so a null callback makes its button do nothing when tapped.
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
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.MiniMissions
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.QuestGameObject
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.view.button.ButtonView

/**
 * Null score and lives become 0 only for the subtitle text; lives is passed to gameMissionWidget
 * unchanged, null included.
 */
@Composable
fun GameExtraLifeDialog(
    onKeepPlaying: (() -> Unit)?,
    onGiveUp: (() -> Unit)?,
    game: NewGame,
    lives: Int?,
    score: Int?,
    questGameObject: QuestGameObject,
) {
    // This runs as a side effect on every recomposition. For a mini mission, the quest's
    // miniMissions list goes into a new MiniMissions wrapper and the just-finished flag is set.
    // Otherwise both fields are cleared, so state left over from an earlier quest does not stay on
    // the game object.
    if (questGameObject.isMiniMission()) {
        game.currentMiniMissions = MiniMissions().apply { miniMissions = questGameObject.miniMissions }
        game.justFinishedMiniMission = true
    } else {
        game.currentMiniMissions = null
        game.justFinishedMiniMission = false
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.tr_overlay_dark_1))
    ) {
        // This column is pinned to the bottom with 32dp of vertical padding, and 24dp of spacing
        // separates the keep-playing group from the give-up button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 32.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Button(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    text = stringResource(R.string.text_keep_playing),
                    type = ButtonView.Type.GREEN,
                    size = ButtonView.Size.DEFAULT,
                    state = ButtonView.State.DEFAULT,
                    onClick = { onKeepPlaying?.invoke() },
                    token = VirtualToken.getGemsInstance(
                        RemoteConfig.getIntValue(
                            "extra_life_set_price_in_gems",
                            1
                        )
                    ),
                )
            }
            // Unlike the keep-playing button, this one has no token and overrides its text color.
            Button(
                modifier = Modifier.padding(horizontal = 32.dp),
                text = stringResource(R.string.text_give_up),
                type = ButtonView.Type.TRANSPARENT,
                size = ButtonView.Size.DEFAULT,
                state = ButtonView.State.DEFAULT,
                onClick = { onGiveUp?.invoke() },
                textColor = R.color.cta_text_5
            )
        }
        // The header is anchored to the top center with 28dp of top padding, and its lines are
        // stacked 8dp apart.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 28.dp)
                .wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.text_almost_there),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentSize(),
                style = TextDisplay2Gold
            )

            Text(
                text = questGameObject.getTitle(AppController.appContext),
                color = colorResource(R.color.white),
                style = TextHeadline3
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The subtitle receives score and lives with null replaced by 0. For example, a
                // null score with 2 lives passes 0 and 2.
                Text(
                    text = questGameObject.getSubtitle(
                        score ?: 0,
                        lives ?: 0,
                        AppController.appContext,
                        true
                    ),
                    color = colorResource(R.color.white),
                    style = TextCaption1
                )
                CustomProgressBar2(
                    modifier = Modifier.size(
                        width = 144.dp,
                        height = 10.dp
                    ),
                    progress = (questGameObject.questProgress.value as Int? ?: 0).toFloat(),
                    list = listOf(
                        colorResource(R.color.cta_red_n_start),
                        colorResource(R.color.cta_red_n_end)
                    ),
                    color = colorResource(R.color.main_bg_21)
                )
            }
        }
        // This box is centered and shifted 60dp upward. Box stacks its children in declaration
        // order, so the signpost image is drawn first and the mission widget appears on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .offset(y = (-60).dp)
        ) {
            Image(
                painterResource(R.drawable.img_sun_signpost),
                null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
            )
            // The widget gets the same game object whose mini-mission fields were set at the start
            // of this function, so it reads the updated state.
            gameMissionWidget(
                game, lives,
                Modifier.align(Alignment.Center)
            )
        }
    }
}
