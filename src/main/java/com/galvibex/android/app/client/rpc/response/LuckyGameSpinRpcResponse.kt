package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.luckyGame.LuckyGame
import com.google.gson.annotations.SerializedName

/**
 * The outcome of one spin: the prize that won (rewardId, one of the game's rewards), what it paid
 * and the game's state after the spin.
 */
class LuckyGameSpinRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("rewardId")
        var rewardId: Int = 0

        @SerializedName("rewards")
        var rewards: ArrayList<VirtualToken> = ArrayList()

        @SerializedName("luckyGame")
        lateinit var luckyGame: LuckyGame
    }
}
