/*
 * Gson fills result with three raffle lists, split by kind and state; result is null on an error
 * answer.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.Raffle
import com.google.gson.annotations.SerializedName

/**
 * The raffles by state.
 */
class GetRafflesRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        /**
         * Each list is empty, not null, when its key is absent.
         */
        @SerializedName("activeInstantMoneyRaffles")
        var activeInstantMoneyRaffles: ArrayList<Raffle> = ArrayList()
        @SerializedName("supportedActive")
        var supportedActive: ArrayList<Raffle> = ArrayList()
        @SerializedName("supportedToClaimReward")
        var supportedToClaimReward: ArrayList<Raffle> = ArrayList()
    }
}
