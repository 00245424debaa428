package com.galvibex.android.app.client.rpc.request

/**
 * Deletes the account of the access token it is sent with.
 */
class DeleteAccountRpcRequest : BaseJsonRpcRequest(Params()) {

    override fun getMethod(): String = "user.deleteAccount"
}
