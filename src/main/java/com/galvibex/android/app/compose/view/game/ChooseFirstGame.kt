/*
 * Draws a vertical list of games from two state flows and reports the chosen game through one
 * callback. chooseFirstGame collects the games and a visibility flag, and shows nothing while the
 * flag is false. It hands each game to firstGame, which renders the game's image and name in a
 * tappable row.
 */
package com.galvibex.android.app.compose.view.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption4
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.view.button.ButtonView

import kotlinx.coroutines.flow.StateFlow

/**
 * The splash's game list: onLoad runs once when it is first shown, each game and the CTA button
 * call onBtnClick (the CTA with the first game), and nothing shows while contentVisible is false.
 */
@Composable
fun chooseFirstGame(
    onLoad: () -> Unit,
    onBtnClick: (NewGame?) -> Unit,
    games: StateFlow<ArrayList<NewGame>>,
    contentVisible: StateFlow<Boolean>,
    isCtaButtonVisible: Boolean
) {
    // Keyed on Unit, so onLoad runs once when this enters the composition, not on every
    // recomposition. It runs even while the content is hidden, because it comes before the
    // visibility check.
    LaunchedEffect(Unit) { onLoad() }
    val list by games.collectAsState()
    val visible by contentVisible.collectAsState()
    // Returning early draws nothing, but the two collectors above stay active, so the list appears
    // as soon as the flag turns true.
    if (!visible) return
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        list.forEach { game -> firstGame(onBtnClick, game) }
        if (isCtaButtonVisible) {
            // With an empty list, a tap on this button calls onBtnClick(null).
            Button(
                text = stringResource(id = R.string.text_play_as_guest),
                type = ButtonView.Type.GOLD,
                onClick = { onBtnClick(list.firstOrNull()) }
            )
        }
    }
}

/** One game of the splash list; a tap selects it. */
@Composable
fun firstGame(onSelect: (NewGame?) -> Unit, game: NewGame) {
    // clickable comes before background and padding, so the whole rounded area, including its 8 dp
    // padding, takes taps.
    Row(
        modifier = Modifier
            .clickable { onSelect(game) }
            .fillMaxWidth()
            .background(colorResource(id = R.color.main_bg_1), RoundedCornerShape(16.dp))
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Coil loads game.image asynchronously. Crop fills the 64 dp square, which is then clipped
        // to 12 dp corners.
        Image(
            painter = rememberAsyncImagePainter(model = game.image),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(64.dp).clip(RoundedCornerShape(12.dp))
        )
        // A null name shows an empty label.
        Text(text = game.name ?: "", color = colorResource(id = R.color.body_text_4), style = TextCaption4)
    }
}
