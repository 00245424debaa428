/*
 * Recent withdrawals as Gson reads them. result is null on an error, and withdrawals is empty when
 * its key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.LastWithdrawal
import com.google.gson.annotations.SerializedName

class GetLastTransactionsRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("withdrawals")
        var withdrawals: ArrayList<LastWithdrawal> = arrayListOf()
    }
}
