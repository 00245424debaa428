package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Claims the reward of a drawn lotto the user entered.
 */
class ClaimLottoRpcRequest(lottoId: Int) : BaseJsonRpcRequest(ClaimLottoParams(lottoId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "ClaimLottoRpcRequest"
    }

    override fun getMethod(): String = "lotto.claim"

    class ClaimLottoParams(@SerializedName("lottoId") var lottoId: Int) : BaseJsonRpcRequest.Params()
}
