/*
 * Draws the full-screen pause overlay for a running game, with three StateFlows for sound, dialog
 * state and reward collected so the overlay redraws whenever any of them emits. The dialog state
 * chooses both the gold header text and the middle content: a sound switch in DEFAULT, or a row of
 * what the player loses in CONFIRM_EXIT. If a quest is passed, its title, subtitle and progress
 * bar appear under the header. If a game is passed, the quest's mini missions are written onto
 * that game first, and a signpost replaces the close button. User actions leave only through the
 * nullable callbacks, so a null callback makes its control do nothing.
 */
package com.galvibex.android.app.compose.view.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextBody2
import com.galvibex.android.app.compose.style.TextDisplay2Gold
import com.galvibex.android.app.compose.style.TextHeadline3
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.compose.view.draw.CustomProgressBar2
import com.galvibex.android.app.compose.view.signpost.gameMissionWidget
import com.galvibex.android.app.model.MiniMissions
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.QuestGameObject
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.common.ClaimingRewardView
import com.galvibex.android.app.view.game.dialogs.PausedDialogFragment
import kotlinx.coroutines.flow.StateFlow

/**
 * The keep-playing button and the close button both call onDismiss, the lower button calls
 * onResume, and the switch passes its new value to onSelect. The flag second adds a chest entry to
 * the exit view, and enabled attaches a life token to the lower button.
 */
@Composable
fun GamePauseDialog(
    onDismiss: (() -> Unit)?,
    onResume: (() -> Unit)?,
    onSelect: ((Boolean) -> Unit)?,
    soundTmp: StateFlow<Boolean>,
    enabled: Boolean,
    stateTmp: StateFlow<PausedDialogFragment.State>,
    rewardTmp: StateFlow<VirtualToken>,
    second: Boolean,
    game: NewGame? = null,
    score: Int? = null,
    count: Int? = null,
    quest: QuestGameObject? = null,
    ) {
    // The body reads these local copies, not the parameters; none of them is reassigned in this
    // function.
    var gameState = game

    var scoreState = score

    var countState = count

    var questState = quest

    // Hand the quest's mini missions over to the game shown in the signpost
    if (questState != null && gameState != null) {
        // This runs on every recomposition and changes the caller's game object in place. A
        // mini-mission quest gets a fresh MiniMissions holding its list and the just-finished flag
        // set to true. Any other quest clears both fields. Nothing is written unless both quest
        // and game are non-null.
        if (questState.isMiniMission()) {
            val currentMiniMissions = MiniMissions()
            currentMiniMissions.miniMissions = questState.miniMissions
            gameState.currentMiniMissions = currentMiniMissions
            gameState.justFinishedMiniMission = true
        } else {
            gameState.currentMiniMissions = null
            gameState.justFinishedMiniMission = false
        }
    }

    // collectAsState subscribes inside composition, so each new value emitted by the owner of
    // soundTmp redraws the switch.
    val sound by soundTmp.collectAsState()

    // Both when blocks below branch on this value, so one emission changes the header and the
    // middle content together.
    val state by stateTmp.collectAsState()

    val reward by rewardTmp.collectAsState()

    // Children are layered in order: the bottom action column, then the top header column, then
    // the close button or signpost. The last one drawn sits on top where they overlap.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(id = R.color.tr_overlay_dark_1)
            ), contentAlignment = Alignment.TopStart
    ) {
        // Anchored to the bottom edge, with 24dp between the state-dependent group and the lower
        // button.
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 32.dp)
                .align(Alignment.BottomCenter)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth()
            ) {
                // DEFAULT shows the sound row. CONFIRM_EXIT shows what quitting costs. The
                // keep-playing button after this block appears in both states.
                when (state) {

                    PausedDialogFragment.State.DEFAULT -> {

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .padding(bottom = 40.dp)
                                .padding(horizontal = 32.dp),
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 8.dp,
                                        end = 16.dp,
                                        top = 8.dp,
                                        bottom = 8.dp
                                    )
                            ) {

                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_settings_sound),
                                        contentDescription = "",
                                        modifier = Modifier.size(48.dp)
                                    )
                                    Text(
                                        text = stringResource(id = R.string.text_sounds),
                                        style = TextBody2,
                                        color = colorResource(id = R.color.body_text_6)
                                    )
                                }

                                // The switch is controlled: checked always mirrors the collected
                                // flow, and a tap only reports the new value. The switch therefore
                                // stays put until the owner pushes that value back into soundTmp.
                                Switch(
                                    checked = sound,
                                    onCheckedChange = { onSelect?.invoke(it) },
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = Color.White,
                                        checkedTrackColor = Color(0xFF30D158),
                                        uncheckedTrackColor = Color.Gray,

                                        )
                                )
                            }

                        }
                    }

                    PausedDialogFragment.State.CONFIRM_EXIT -> {

                        // The 563 by 460 dp glow image sets the size of this Box, and the item row
                        // is centred over it.
                        Box(contentAlignment = Alignment.TopStart) {
                            Image(
                                painter = painterResource(id = R.drawable.img_pink_glow),
                                contentDescription = "",
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.size(
                                    width = 563.dp, height = 460.dp
                                )
                            )
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                modifier = Modifier.align(Alignment.Center)
                            ) {
                                // When second is true, a chest entry comes first, so the row shows
                                // three items instead of two.
                                if (second) {
                                    ClaimingRewardView(
                                        VirtualToken.testInstance,
                                        R.drawable.img_closed_chest,
                                        R.string.text_collecterd_reward_boxes
                                    )
                                }

                                // The lives token is built again on each recomposition with a
                                // localized name. Its currency icon is then replaced with the
                                // large lives icon before it is shown.
                                var lives = VirtualToken(
                                    Token(
                                        0,
                                        stringResource(id = R.string.text_life),
                                        Token.LIFE_TICKER,
                                        "soft",
                                        1,
                                        ""
                                    ), 1000000L, 0
                                )
                                lives.currency.iconRes = R.drawable.ic_lives_big
                                ClaimingRewardView(lives)
                                // The third item is whatever reward the flow currently holds, so a
                                // new emission replaces it in place.
                                ClaimingRewardView(reward)
                            }
                        }
                    }
                }

                // The keep-playing button closes the overlay through onDismiss in either state.
                Button(
                    type = ButtonView.Type.GREEN,
                    size = ButtonView.Size.DEFAULT,
                    state = ButtonView.State.DEFAULT,
                    text = stringResource(id = R.string.text_keep_playing),
                    modifier = Modifier.padding(horizontal = 32.dp),
                    onClick = { onDismiss?.invoke() }
                )
            }

            // The label reads finish mission only when a quest exists and questComplete.value is
            // exactly true; a null or false value gives the give-up text. When enabled is true,
            // the button also shows a token from getLooseLifeInstance(-1), and tapping it calls
            // onResume.
            Button(
                type = ButtonView.Type.TRANSPARENT,
                size = ButtonView.Size.DEFAULT,
                state = ButtonView.State.DEFAULT,
                modifier = Modifier.padding(horizontal = 32.dp),
                text = stringResource(
                    id = if (questState != null && questState.questComplete.value == true) {
                        R.string.text_finish_mission
                    } else {
                        R.string.text_give_up
                    }
                ),
                textColor = R.color.cta_text_5,
                token = if (enabled) VirtualToken.getLooseLifeInstance(-1) else null,
                onClick = { onResume?.invoke() }
            )

        }

        // The header sits 80dp from the top when there is no game and 28dp when there is one,
        // leaving room for the signpost drawn in the centre.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = (if (gameState == null) 80 else 28).dp)
                .wrapContentSize()
        ) {
            Text(
                text = stringResource(
                    id = when (state) {
                        // The header text follows the same state as the middle content.
                        PausedDialogFragment.State.DEFAULT -> R.string.text_paused
                        PausedDialogFragment.State.CONFIRM_EXIT -> R.string.text_you_will_lose
                    }
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentSize(),
                style = TextDisplay2Gold
            )

            // The quest block appears only with a quest; the game argument does not matter here.
            if (questState != null) {
                Text(
                    text = questState.getTitle(AppController.appContext),
                    color = colorResource(id = R.color.white),
                    style = TextHeadline3
                )

                // The subtitle and bar are hidden only for a mini-mission quest whose mini
                // missions are all finished. For example, a regular quest always shows them, and a
                // mini-mission quest with one open mission also shows them.
                if (!questState.isMiniMission() || !questState.areAllMiniMissionsFinished()) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A missing count or score is passed as 0, so the subtitle can still be
                        // built when the dialog opens without game numbers.
                        Text(
                            text = questState.getSubtitle(
                                countState ?: 0,
                                scoreState ?: 0,
                                AppController.appContext,
                                true
                            ),
                            color = colorResource(id = R.color.white),
                            style = TextBody2
                        )
                        // A null progress value is drawn as 0. The gradient list repeats one
                        // colour, giving a flat fill over the main_bg_21 track.
                        CustomProgressBar2(
                            Modifier.size(width = 144.dp, height = 10.dp),
                            (questState.questProgress.value ?: 0).toFloat(),
                            listOf(
                                colorResource(id = R.color.main_bg_13),
                                colorResource(id = R.color.main_bg_13)
                            ),
                            colorResource(id = R.color.main_bg_21)
                        )
                    }
                }
            }
        }

        // Only one top-level decoration exists at a time, and the choice depends only on whether a
        // game was passed, not on the dialog state.
        if (gameState == null) {
            // Close button, shown only without a game signpost
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 52.dp, end = 20.dp)
                    .clickable(onClick = { onDismiss?.invoke() })
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(8.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.icon_1))
                )
            }
        } else {
            // The signpost is centred across the full width, then moved 60dp up so it clears the
            // bottom action column.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .offset(y = -(60.dp))
            ) {
                Image(
                    painter = painterResource(id = R.drawable.img_sun_signpost),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
                // The widget gets the game as modified at the top of this function, so its
                // mini-mission fields match the current quest. The score may still be null here,
                // since only the subtitle substitutes 0.
                gameMissionWidget(
                    gameState,
                    scoreState,
                    Modifier.align(Alignment.Center),
                    questState?.quest
                )
            }
        }
    }
}
