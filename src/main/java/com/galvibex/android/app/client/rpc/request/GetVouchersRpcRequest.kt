package com.galvibex.android.app.client.rpc.request

/**
 * Asks for the user's vouchers (promo codes).
 */
class GetVouchersRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetVouchersRpcRequest"
    }

    override fun getMethod(): String = "voucher.getAll"
}
