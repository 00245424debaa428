package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Saves the user's streak after a lost gameplay, paid with the given token amount (none when paid with an ad).
 */
class SaveStreakRpcRequest(ticker: String?, amountMicroToken: Long) :
    BaseJsonRpcRequest(SaveStreakParams(ticker, amountMicroToken), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "SaveStreakRpcRequest"
    }

    override fun getMethod(): String = "level.saveStreak"

    class SaveStreakParams(
        @SerializedName("ticker") var ticker: String?,
        @SerializedName("amountMicroToken") var amountMicroToken: Long
    ) : BaseJsonRpcRequest.Params()
}
