package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.rpc.request.StartMiningRpcRequest
import com.galvibex.android.app.client.rpc.request.UnlockDrawRpcRequest
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.mining.Mining
import javax.inject.Inject

class UnlockEventViewModel @Inject constructor() : BaseViewModel() {
	var callback: Callback? = null

    /** Sends the draw's code; the callback hears success with the unlocked draw, or failed. */
    fun verify(draw: Draw, code: String, callback: Callback) {
        this.callback = callback
        makeApiCalls(arrayListOf(UnlockDrawRpcRequest(draw.id, code)))
    }

    /** Starts the mining event with its code; the callback hears success with the event, or failed. */
    fun verify(mining: Mining, code: String, callback: Callback) {
        this.callback = callback
        makeApiCalls(arrayListOf(StartMiningRpcRequest(mining.id, code)))
    }

    interface Callback {
        fun success(mining: Mining)
        fun success(draw: Draw)
        fun failed()
    }
}
