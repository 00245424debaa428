package com.galvibex.android.app.client.rpc.request

import com.galvibex.android.app.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * A page of the weekly draws with the user's entry in each.
 */
class GetDrawsRpcRequest(pagination: Pagination) : BaseJsonRpcRequest(GetDrawsParams(pagination), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetDrawsRpcRequest"
    }

    override fun getMethod(): String = "draw.getAll"

    class GetDrawsParams(@SerializedName("pagination") var pagination: Pagination) : BaseJsonRpcRequest.Params()
}
