package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * One JSON-RPC 2.0 call: the method comes from [getMethod], the id names the request so its
 * response can be picked out of a batch. Gson writes the fields below as the request body.
 */
abstract class BaseJsonRpcRequest @JvmOverloads constructor(
    @SerializedName("params") var params: Params? = null,
    @SerializedName("id") var id: String? = null
) {

    @SerializedName("jsonrpc")
    val jsonrpc: String = "2.0"

    @SerializedName("method")
    val rpcMethod: String = getMethod()

    abstract fun getMethod(): String

    /**
     * Base of every request's params; a request without params sends an empty object.
     */
    open class Params
}
