/*
 * An interface whose implementer handles four actions: opening a feature by sign-post type,
 * playing a mission, changing game, and a dialog closing.
 */
package com.galvibex.android.app.compose.view.signpost

import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.activity.HomeActivity

interface Callback {
    fun openFeature(type: HomeActivity.SignPostType)
    /**
     * `game` defaults to null, so callers may call this without a game.
     */
    fun playNextMission(game: NewGame? = null)
    fun changeGame()
    fun onSignPostDialogClosed()
}
