/*
 * Builds a one-request batch from the game's id and the code, and keeps the caller's Callback on
 * the view model, where UnlockLuckyGameViewModelMakeApiCallsCallback finds it when the reply
 * arrives.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.LuckyGameUnlockRpcRequest
import com.galvibex.android.app.model.luckyGame.LuckyGame
import javax.inject.Inject

class UnlockLuckyGameViewModel @Inject constructor() : BaseViewModel() {

    var callback: Callback? = null

    /** Sends the code for the game; the callback hears whether it unlocked it. */
    fun makeApiCalls(code: String, callback: Callback, luckyGame: LuckyGame) {
        // A later call replaces this callback, so only the latest caller hears the outcome.
        this.callback = callback
        val requests = ArrayList<BaseJsonRpcRequest>()
        requests.add(LuckyGameUnlockRpcRequest(luckyGame.id, code))
        apiService.makeBatchCall(requests, UnlockLuckyGameViewModelMakeApiCallsCallback(this))
    }

    interface Callback {
        fun success()
        fun failed()
    }
}
