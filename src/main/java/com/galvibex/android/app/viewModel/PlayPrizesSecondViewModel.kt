package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetGamesRpcRequest
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.ui.fragment.PlayPrizesSecondFragment
import com.galvibex.android.app.utility.PrefsUtils
import javax.inject.Inject

/**
 * Paging state for the second play-prizes list; each page's size is compared with pageSize to set
 * endReached.
 */
class PlayPrizesSecondViewModel @Inject constructor() : BaseViewModel() {
    var loadedCount = 0
    var endReached = false
    var loading = false
    var fragment: PlayPrizesSecondFragment? = null
    val games = ArrayList<NewGame>()
    val pageSize = 20

    interface Callback {
        fun loaded()
    }

    /**
     * Loads the next page of games (with their mini missions) after the loadedCount already
     * shown; a load count of 0 starts the list again. A page is not asked for while one loads.
     */
    fun getGames(level: Int) {
        if (loading) return
        loading = true
        if (loadedCount == 0) {
            games.clear()
            endReached = false
        }
        val requests = ArrayList<Any>()
        requests.add(GetGamesRpcRequest(Pagination(pageSize, loadedCount), null, null, null, true))
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), PlayPrizesSecondApiCallback(this))
    }

    /** The list's last row is on screen: the next page loads unless the last one was short. */
    fun onEndReached() {
        if (!endReached) {
            getGames(PrefsUtils.getIntPref("pref_user_level", 1))
        }
    }

}
