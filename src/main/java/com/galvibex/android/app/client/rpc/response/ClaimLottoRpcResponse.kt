/*
 * Gson fills result from the lotto-claim answer; result stays null when the answer carries no
 * result, as with an error.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.Lotto
import com.galvibex.android.app.model.LottoClaimedReward
import com.google.gson.annotations.SerializedName

/**
 * The claimed lotto with the numbers the user chose and what they won.
 */
class ClaimLottoRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("lotto")
        var lotto: Lotto? = null

        @SerializedName("chosenNumbers")
        var chosenNumbers: ArrayList<Int> = ArrayList()

        /**
         * Defaults to 0 when the key is missing, so an absent bonus number reads the same as a 0.
         */
        @SerializedName("chosenBonusNumber")
        var chosenBonusNumber: Int = 0

        @SerializedName("reward")
        var reward: LottoClaimedReward? = null
    }
}
