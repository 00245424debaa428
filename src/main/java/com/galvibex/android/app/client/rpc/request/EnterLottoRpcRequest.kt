package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Enters a lotto with five numbers and the lucky number (paid as the lotto's entrance type says).
 */
class EnterLottoRpcRequest(lottoId: Int, numbers: ArrayList<Int>, bonusNumber: Int) :
    BaseJsonRpcRequest(EnterLottoParams(lottoId, numbers, bonusNumber), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "EnterLottoRpcRequest"
    }

    override fun getMethod(): String = "lotto.enter"

    class EnterLottoParams(
        @SerializedName("lottoId") var lottoId: Int,
        @SerializedName("numbers") var numbers: ArrayList<Int>,
        @SerializedName("bonusNumber") var bonusNumber: Int
    ) : BaseJsonRpcRequest.Params()
}
