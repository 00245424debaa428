package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for the friends the user invited, each marked active while mining in this event.
 */
class GetMiningFriendsRpcRequest(miningEventId: Int) : BaseJsonRpcRequest(FriendsParams(miningEventId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetMiningFriendsRpcRequest"
    }

    override fun getMethod(): String = "mining.getFriends"

    class FriendsParams(@SerializedName("miningEventId") var miningEventId: Int) : BaseJsonRpcRequest.Params()
}
