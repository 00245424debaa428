/*
 * Builds the "raffle.get" call, sending the raffle's id as "raffleId".
 */
package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for one raffle with the user's stamps.
 */
class GetRaffleRpcRequest(raffleId: Int) : BaseJsonRpcRequest(RaffleParams(raffleId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetRaffleRpcRequest"
    }

    override fun getMethod(): String = "raffle.get"

    /**
     * GetRaffleStampRpcRequest uses these params too, so renaming this field changes both calls.
     */
    class RaffleParams(@SerializedName("raffleId") var raffleId: Int) : BaseJsonRpcRequest.Params()
}
