package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * A user's profile: the logged-in user's own without an id. Its answer is picked out of a batch
 * by the id "GET_USER".
 */
class GetUserRpcRequest @JvmOverloads constructor(userId: Int? = null) : BaseJsonRpcRequest(GetUserParams(userId), "GET_USER") {

    override fun getMethod(): String = "user.getUser"

    class GetUserParams(@SerializedName("userId") var userId: Int?) : BaseJsonRpcRequest.Params()
}
