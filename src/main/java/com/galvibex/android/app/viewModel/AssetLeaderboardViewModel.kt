package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.rpc.response.AssetLeaderboardRanking
import javax.inject.Inject

class AssetLeaderboardViewModel @Inject constructor() : BaseViewModel() {

    /**
     * var because AssetLeaderboardResponseCallback swaps in a new list.
     */
    var rankings = ArrayList<AssetLeaderboardRanking>()
    val pageSize = 10
}
