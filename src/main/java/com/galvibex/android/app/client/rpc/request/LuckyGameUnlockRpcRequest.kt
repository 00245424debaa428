package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Unlocks a locked lucky game with the code its partner hands out.
 */
class LuckyGameUnlockRpcRequest(luckyGameId: Int, password: String) :
    BaseJsonRpcRequest(UnlockParams(luckyGameId, password), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "LuckyGameUnlockRpcRequest"
    }

    override fun getMethod(): String = "luckyGame.unlock"

    class UnlockParams(
        @SerializedName("luckyGameId") var luckyGameId: Int,
        @SerializedName("password") var password: String
    ) : BaseJsonRpcRequest.Params()
}
