/*
 * Supplies the change-game dialog as Compose content for a HomeActivity. The dialog reads the
 * games list and end flag from the activity and gets three actions: paging in more trending games,
 * opening a picked game through the Play tab, and hiding the overlay view. The companion functions
 * for selecting and dismissing need only the activity, not an instance of this class.
 */
package com.galvibex.android.app.ui.activity

import android.os.Handler
import android.view.View
import androidx.compose.runtime.Composable
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.GetGamesRpcRequest
import com.galvibex.android.app.compose.view.game.ChangeGameDialog
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.ui.fragment.PlayFragment

class ChangeGameContent(private val activity: HomeActivity)  : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        ChangeGameDialog(
            { loadTrendingGames(activity) },
            { item -> onGameSelected(activity, item) },
            { hideOverlay(activity) },
            activity.games,
            activity.gamesEnd,
            false
        )
    }

    private fun loadTrendingGames(activity: HomeActivity) {
        // Runs only when more pages remain and none is in flight. gamesLoading is set before the
        // batch is sent, so repeated calls issue a single request.
        if (!activity.gamesEndState.value && !activity.gamesLoading) {
            activity.gamesLoading = true
            val requests = ArrayList<BaseJsonRpcRequest>()
            // The page is built from the activity's pageSize and loadedGamesCount, for example
            // Pagination(20, 40) after two pages of 20 have loaded.
            requests.add(GetGamesRpcRequest(Pagination(activity.pageSize, activity.loadedGamesCount), null, GetGamesRpcRequest.TRENDING, null, true))
            activity.processBatchRequests(requests)
        }
    }

    private fun hideOverlay(activity: HomeActivity) {
        activity.changeGameComposeView.visibility = View.GONE
    }

    companion object {
        /**
         * The Play tab gets the selected game before its play button's action, so that game is the one opened.
         */
        fun onGameSelected(activity: HomeActivity, item: NewGame) {
            (activity.adapter?.getItem(activity.tabs.PLAY) as PlayFragment).viewModel.game = item
            (activity.adapter?.getItem(activity.tabs.PLAY) as PlayFragment).onPlayClicked()
            // The overlay is hidden 500 ms later, after the game has been opened.
            Handler().postDelayed({ dismissChangeGameScreen(activity) }, 500)
        }

        fun dismissChangeGameScreen(activity: HomeActivity) {
            // onLevelClaimed runs before the view is hidden. Any exception is swallowed, and one
            // thrown by onLevelClaimed leaves the overlay visible.
            try {
                activity.onLevelClaimed(null, null)
                activity.changeGameComposeView.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
    }
}
