package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.SocialData
import com.google.gson.annotations.SerializedName

/**
 * The replay of a user's best gameplay of a game: its data and the game's variant it was played in.
 */
class GetReplayRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: SocialData? = null
}
