/*
 * Builds the "withdraw.getLastTransactions" call, wrapping the caller's Pagination in
 * GetLastTransactionsParams under "pagination" so the server answers one page at a time.
 */
package com.galvibex.android.app.client.rpc.request

import com.galvibex.android.app.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * A page of the user's last withdrawals, newest first.
 */
class GetLastTransactionsRpcRequest(pagination: Pagination) :
    BaseJsonRpcRequest(GetLastTransactionsParams(pagination), REQUEST_ID) {

    companion object {
        /**
         * Read when a request is constructed, so changing it affects only requests built
         * afterwards.
         */
        var REQUEST_ID = "GetLastTransactionsRpcRequest"
    }

    override fun getMethod(): String = "withdraw.getLastTransactions"

    class GetLastTransactionsParams(@SerializedName("pagination") var pagination: Pagination) :
        BaseJsonRpcRequest.Params()
}
