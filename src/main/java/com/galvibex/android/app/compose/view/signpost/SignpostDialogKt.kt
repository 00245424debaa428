/*
 * Renders a 200dp rounded, elevated card for a game mission, or nothing when no game is given, and
 * fills the card by building a GameMissionWidgetLambda from the parameters and invoking it at
 * once.
 */
@file:JvmName("SignpostDialogKt")
@file:JvmMultifileClass

package com.galvibex.android.app.compose.view.signpost

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Quest

/**
 * modifier has no default although challengeScore before it does, so callers must either pass
 * challengeScore positionally or name modifier.
 */
@Composable
fun gameMissionWidget(
    game: NewGame?,
    challengeScore: Int? = null,
    modifier: Modifier,
    quest: Quest? = null,
    isMiniMission: Boolean = false,
    canChangeGame: Boolean = true
) {
    // Returning before Card emits nothing, so the caller's modifier is never applied and the
    // widget takes no space.
    if(game == null) return
    // The 200dp size is chained after the caller's modifier, so it applies within whatever
    // constraints that modifier already sets.
    Card(
        modifier = modifier
            .size(200.dp),
        shape = RoundedCornerShape(24.dp),
        elevation = 8.dp,
    ) {
        // Arguments are positional and ordered differently from this function's parameters; keep
        // them matched to GameMissionWidgetLambda's constructor.
        GameMissionWidgetLambda(game, isMiniMission, canChangeGame, quest, challengeScore).invoke()
    }
}
