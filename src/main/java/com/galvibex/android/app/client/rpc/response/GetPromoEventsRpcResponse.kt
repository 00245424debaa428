/*
 * Gson fills result, and promoEvents reads it null-safely.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.PromoEvent
import com.google.gson.annotations.SerializedName

/**
 * The running promo events; none when the call failed.
 */
class GetPromoEventsRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    /**
     * Gives a new empty list on each read when result is null, so anything added to that list is
     * lost.
     */
    val promoEvents: ArrayList<PromoEvent>
        get() = result?.promoEvents ?: arrayListOf()

    class Result {
        @SerializedName("promoEvents")
        var promoEvents: ArrayList<PromoEvent> = arrayListOf()
    }
}
