package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Claims the result of a drawn raffle the user holds stamps in.
 */
class ClaimRaffleRpcRequest(raffleId: Int) : BaseJsonRpcRequest(ClaimRaffleParams(raffleId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "ClaimRaffleRpcRequest"
    }

    override fun getMethod(): String = "raffle.claim"

    class ClaimRaffleParams(@SerializedName("raffleId") var raffleId: Int) : BaseJsonRpcRequest.Params()
}
