/*
 * Handles the batched reply for AssetLeaderboardViewModel's ranking request. It picks the entry
 * matching the ranking request id and stores its list in the model's rankings, replacing the old
 * list rather than appending. On failure it shows a network toast and leaves rankings as they
 * were; either way loadingState ends false.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.AssetLeaderboardGetPlayersRpcRequest
import com.galvibex.android.app.client.rpc.response.AssetLeaderboardGetPlayersRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

class AssetLeaderboardResponseCallback(val model: AssetLeaderboardViewModel) : ApiManager.SimpleCallback<ArrayList<Any>>() {
    override fun onError(t: Throwable) {
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
        model.loadingState.postValue(false)
    }

    override fun onNext(response: ArrayList<Any>) {
        for (obj in response) {
            if (ApiHelper.getResponseId(obj) == AssetLeaderboardGetPlayersRpcRequest.REQUEST_ID) {
                val responseObj = ApiHelper.getResponse(obj, AssetLeaderboardGetPlayersRpcResponse::class.java)
                if (responseObj.result != null)
                    // When result is null the previous list stays in place.
                    model.rankings = responseObj.result!!.ranking
            }
        }
        model.loadingState.postValue(false)
    }
}
