package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.mining.MiningFriend
import com.google.gson.annotations.SerializedName

/**
 * The friends the user invited, as one mining event sees them.
 */
class MiningFriendsRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("friends")
        var friends: ArrayList<MiningFriend>? = null
    }
}
