package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Asks whether a nickname is still free before it is saved.
 */
class CheckNicknameAvailabilityRpcRequest(nickname: String) :
    BaseJsonRpcRequest(NicknameParams(nickname), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "CheckNicknameAvailabilityRpcRequest"
    }

    override fun getMethod(): String = "user.checkNicknameAvailability"

    class NicknameParams(@SerializedName("nickname") var nickname: String) : BaseJsonRpcRequest.Params()
}
