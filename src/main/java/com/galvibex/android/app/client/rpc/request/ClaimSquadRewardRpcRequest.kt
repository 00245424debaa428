package com.galvibex.android.app.client.rpc.request

/**
 * Claims the tickets the user's squad (team of invited friends) has earned.
 */
class ClaimSquadRewardRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "ClaimSquadRewardRpcRequest"
    }

    override fun getMethod(): String = "squad.claimReward"
}
