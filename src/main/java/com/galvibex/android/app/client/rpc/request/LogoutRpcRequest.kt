package com.galvibex.android.app.client.rpc.request

/**
 * Ends the session of the access token it is sent with.
 */
class LogoutRpcRequest : BaseJsonRpcRequest(Params()) {

    override fun getMethod(): String = "user.authentication.logout"
}
