package com.galvibex.android.app.client.rpc.request

/**
 * Asks for the running promo events (double tickets on the wheel, referral bonus ...).
 */
class GetPromoEventsRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetPromoEventsRpcRequest"
    }

    override fun getMethod(): String = "promoEvent.getAll"
}
