/*
 * Wraps a click as a plain lambda that reads the current State value only when invoked and
 * forwards it to the callback as a leaderboard or draw.
 */
package com.galvibex.android.app.compose.view.progress

import androidx.compose.runtime.State
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard

class ProgressDialogClickAction(
    val callback: ProgressDialogCallback?,
    val state: State<Any?>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when(kind) {
            // Kind 0 means leaderboard and any other kind means draw; the cast value is asserted
            // non-null, but only evaluated when the callback is non-null.
            0 -> callback?.openLeaderboard((state.value as AssetLeaderboard?)!!)
            else -> callback?.openDraw((state.value as Draw?)!!)
        }
    }
}
