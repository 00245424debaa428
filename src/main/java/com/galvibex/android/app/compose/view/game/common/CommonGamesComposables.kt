package com.galvibex.android.app.compose.view.game.common

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * The spinner at the end of a paged games list: each time it is placed with some of it in sight (as the
 * list opens, grows or scrolls), it asks for the next page (onLoad); the caller skips asks while one is
 * pending or all pages are in.
 */
@Composable
fun CommonGamesLoader(onLoad: (() -> Unit)?, @ColorRes color: Int) {
    CircularProgressIndicator(modifier = Modifier.size(32.dp).onGloballyPositioned {
        if (it.boundsInWindow().height > 0f) onLoad?.invoke()
    }, color = colorResource(color))
}
