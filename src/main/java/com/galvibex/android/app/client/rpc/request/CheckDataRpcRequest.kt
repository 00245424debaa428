package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Sends the releases of the games stored on the device, so the server can say which are
 * outdated.
 */
class CheckDataRpcRequest(games: ArrayList<GameRelease>) :
    BaseJsonRpcRequest(CheckDataParams(games), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "CheckDataRpcRequest"
    }

    override fun getMethod(): String = "app.checkData"

    class CheckDataParams(@SerializedName("games") var games: ArrayList<GameRelease>) :
        BaseJsonRpcRequest.Params()

    class GameRelease(
        @SerializedName("id") var id: Int,
        @SerializedName("release") var release: Int
    )
}
