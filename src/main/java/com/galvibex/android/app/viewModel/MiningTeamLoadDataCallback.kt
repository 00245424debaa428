/*
 * Receives a batch of RPC responses and copies two things into MiningTeamViewModel: the mining
 * friends and the squad's token reward for new members. Each response is matched by its request
 * id.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetMiningFriendsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetSquadInfoRpcRequest
import com.galvibex.android.app.client.rpc.response.GetSquadInfoRpcResponse
import com.galvibex.android.app.client.rpc.response.MiningFriendsRpcResponse
import com.galvibex.android.app.helper.ApiHelper

class MiningTeamLoadDataCallback(private val model: MiningTeamViewModel) : ApiManager.SimpleCallback<ArrayList<Any>>() {
    override fun onError(t: Throwable) {

    }

    override fun onNext(response: ArrayList<Any>) {
        for (res in response) {
            val id = ApiHelper.getResponseId(res)
            when (id) {
                GetMiningFriendsRpcRequest.REQUEST_ID -> {
                    val mfRes = ApiHelper.getResponse(res, MiningFriendsRpcResponse::class.java)
                    // A missing result or friends list stores an empty list, so model.friends is
                    // never null after this runs.
                    val friends = mfRes.result?.friends ?: arrayListOf()
                    model.friends = friends
                }
                GetSquadInfoRpcRequest.REQUEST_ID -> {
                    val info = ApiHelper.getResponse(res, GetSquadInfoRpcResponse::class.java)
                    // virtualTokenReward stays nullable, and a response with no result replaces
                    // any earlier value with null.
                    model.virtualTokenReward = info.result?.virtualTokenRewardFromNewSquadMembers
                }
            }
        }
        // Loading ends once, after the whole batch is handled, even when no response id matched.
        model.loadingState.postValue(false)
    }

}
