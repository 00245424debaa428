/*
 * Gson fills result from the vouchers answer. result is null on an error, and vouchers is null,
 * not empty, when its key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.Voucher
import com.google.gson.annotations.SerializedName

/**
 * The user's vouchers.
 */
class GetVouchersRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("vouchers")
        var vouchers: ArrayList<Voucher>? = null
    }
}
