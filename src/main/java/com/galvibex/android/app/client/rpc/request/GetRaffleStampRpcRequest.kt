package com.galvibex.android.app.client.rpc.request

/**
 * Enters a raffle: the user gets its next stamp (paid as the raffle's entrance type says) and,
 * in an instant-money raffle, the reward of that stamp.
 */
class GetRaffleStampRpcRequest(raffleId: Int) :
    BaseJsonRpcRequest(GetRaffleRpcRequest.RaffleParams(raffleId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetRaffleStampRpcRequest"
    }

    override fun getMethod(): String = "raffle.getStamp"
}
