/*
 * Full-screen Compose dialog that shows a scrollable list of games and lets the user pick one. It
 * collects two StateFlows into Compose state, so the list recomposes as games arrive and as the
 * all-loaded flag changes. Each game is drawn by GameMiniMissions with onSelect, and
 * CommonGamesLoader is appended below the list until loading finishes. A fixed bottom bar and an
 * optional top-right close button both call onClose.
 */
package com.galvibex.android.app.compose.view.game

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextButton1
import com.galvibex.android.app.compose.style.TextDisplay2
import com.galvibex.android.app.compose.view.game.common.CommonGamesLoader
import com.galvibex.android.app.model.NewGame
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

/**
 * All callbacks are nullable and invoked with safe calls, so passing null makes the matching tap
 * do nothing. showClose only controls the top-right button; the bottom back button is always
 * shown.
 */
@Composable
fun ChangeGameDialog(
    onDismiss: (() -> Unit)?, onSelect: ((NewGame) -> Unit)?,
    onClose: (() -> Unit)?,
    gamesTmp: StateFlow<ArrayList<NewGame>>,
    allLoadedTmp: StateFlow<Boolean>,
    showClose: Boolean = true,
) {
    // Reading .value inside the composable makes this function recompose on every emission of
    // either flow.
    val collectGames = gamesTmp.collectAsState()
    val collectAllLoaded = allLoadedTmp.collectAsState()
    val context = LocalContext.current
    Box(Modifier.fillMaxSize().background(colorResource(R.color.nav_bg_tab_bar))) {
        // The background drawable is loaded through Coil and cropped to fill the Box; it is
        // declared first so all later children stack on top of it.
        Image(painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context).data(R.drawable.custom_background_bottom_sheet).build()),
            contentDescription = null, modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop)
        Column(Modifier.fillMaxSize().padding(top = 80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = stringResource(R.string.text_change_your_game),
                color = colorResource(R.color.primary),
                style = TextDisplay2)
            // The 125.dp bottom padding equals the height of the bottom bar below, so the last
            // items can scroll clear of it instead of ending underneath.
            Column(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 40.dp, bottom = 125.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // Games are shown in flow order; an empty list shows only the loader, or nothing
                // once all games are loaded.
                for (item in collectGames.value) {
                    GameMiniMissions(onSelect, item)
                }
                if (!collectAllLoaded.value) {
                    CommonGamesLoader(onDismiss, R.color.primary)
                }
            }
        }
        // Declared after the list in the same Box, this bar draws over scrolled content, and its
        // opaque background hides whatever passes beneath.
        Box(
            modifier = Modifier.fillMaxWidth().height(125.dp).background(colorResource(R.color.nav_bg_tab_bar))
                .align(alignment = Alignment.BottomCenter).padding(top = 16.dp),
            contentAlignment = Alignment.TopStart) {
            Box(modifier = Modifier.fillMaxWidth().clickable {
                onClose?.invoke()
            }.height(56.dp), contentAlignment = Alignment.Center) {
                // Locale.ROOT keeps the uppercase result independent of the device locale.
                Text(text = stringResource(R.string.button_back).uppercase(Locale.ROOT),
                    color = colorResource(R.color.cta_text_1),
                    style = TextButton1)
            }
        }
        // Declared last, so the close button is drawn above both the list and the header.
        if (showClose) {
            Box(modifier = Modifier.align(alignment = Alignment.TopEnd).padding(top = 60.dp, end = 24.dp)
                .size(32.dp).clip(CircleShape).background(colorResource(R.color.tr_bg_6)).clickable {
                    onClose?.invoke()
                }, contentAlignment = Alignment.TopStart) {
                androidx.compose.foundation.Image(painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(5.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.primary))
                )
            }
        }
    }
}
