package com.galvibex.android.app.compose.view.game.common

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * The spinner at the end of a paged games list: showing it asks for the next page (onLoad), once per
 * time it enters the list.
 */
@Composable
fun CommonGamesLoader(onLoad: (() -> Unit)?, @ColorRes color: Int) {
    LaunchedEffect(Unit) { onLoad?.invoke() }
    CircularProgressIndicator(modifier = Modifier.size(32.dp), color = colorResource(color))
}
