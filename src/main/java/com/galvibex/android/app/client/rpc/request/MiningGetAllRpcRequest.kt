/*
 * Builds the "mining.getAll" call. The caller's Pagination goes into GetAllParams under
 * "pagination", so each request fetches one page of mining events.
 */
package com.galvibex.android.app.client.rpc.request

import com.galvibex.android.app.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * A page of the mining events with the user's sessions.
 */
class MiningGetAllRpcRequest(pagination: Pagination) : BaseJsonRpcRequest(GetAllParams(pagination), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "MiningGetAllRpcRequest"
    }

    override fun getMethod(): String = "mining.getAll"

    class GetAllParams(@SerializedName("pagination") var pagination: Pagination) : BaseJsonRpcRequest.Params()
}
