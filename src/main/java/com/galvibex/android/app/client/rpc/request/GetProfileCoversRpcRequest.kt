package com.galvibex.android.app.client.rpc.request

/**
 * Asks for the pictures a user can pick as avatar.
 */
class GetProfileCoversRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetProfileCoversRpcRequest"
    }

    override fun getMethod(): String = "user.getProfileCovers"
}
