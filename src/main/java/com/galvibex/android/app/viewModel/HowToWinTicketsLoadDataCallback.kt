/*
 * Handles the batch reply for the how-to-win-tickets screen. It copies the unlock level and the
 * first draw into HowToWinTicketsViewModel, then lowers its loadingState.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetDrawsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetLevelsAndTiersRpcRequest
import com.galvibex.android.app.client.rpc.response.GetDrawsRpcResponse
import com.galvibex.android.app.client.rpc.response.GetLevelsAndTiersRpcResponse
import com.galvibex.android.app.helper.ApiHelper

class HowToWinTicketsLoadDataCallback(private val viewModel: HowToWinTicketsViewModel) : ApiManager.SimpleCallback<java.util.ArrayList<Any>>(){
    override fun onNext(response: java.util.ArrayList<Any>) {
        for (responseObject in response) {
            // Replies are matched by each request class's REQUEST_ID, so their order in the batch
            // does not matter.
            val id = ApiHelper.getResponseId(responseObject)
            if (id == GetLevelsAndTiersRpcRequest.REQUEST_ID) {
                val rpcResponse = ApiHelper.getResponse(responseObject, GetLevelsAndTiersRpcResponse::class.java)
                // A missing result clears any unlockLevel set earlier.
                viewModel.unlockLevel = if (rpcResponse.result != null) rpcResponse.result!!.unlockLevel else null
            } else if (id == GetDrawsRpcRequest.REQUEST_ID) {
                val rpcResponse = ApiHelper.getResponse(responseObject, GetDrawsRpcResponse::class.java)
                val draws = if (rpcResponse.result != null) rpcResponse.result!!.draws else null
                // An empty or missing draw list leaves the previous draw in place. Otherwise only
                // the first draw is kept.
                if (draws != null && draws.isNotEmpty()) {
                    viewModel.draw = if (rpcResponse.result != null && rpcResponse.result!!.draws != null) rpcResponse.result!!.draws!![0] else null
                }
            }
        }
        // Posted once after all replies, whichever ids were present.
        viewModel.loadingState.postValue(false)
    }

    override fun onError(t: Throwable) {

    }

}
