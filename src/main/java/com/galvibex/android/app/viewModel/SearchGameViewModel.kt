package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetGameRpcRequest
import com.galvibex.android.app.model.NewGame
import javax.inject.Inject

class SearchGameViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Posted by SearchGameViewModelLoadDataCallback. It may hold null.
     */
    val game = MutableLiveData<NewGame>()

    /** Looks the game up by its id; the answer (null when there is no such game) lands in game. */
    fun loadData(gameId: Int) {
        val requests = ArrayList<Any>()
        requests.add(GetGameRpcRequest(gameId))
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), SearchGameViewModelLoadDataCallback(this))
    }
}
