package com.galvibex.android.app.client.rpc.response

import com.google.gson.annotations.SerializedName

/**
 * Which stored games are outdated, whether the server holds an active push token for the device,
 * and the lucky-ticket multipliers.
 */
class CheckDataRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("games")
        var games: ArrayList<CheckedGame> = arrayListOf()

        @SerializedName("activePushToken")
        var activePushToken: Boolean = false

        @SerializedName("luckyTicketMultiplier")
        var luckyTicketMultiplier: LuckyTicketMultiplier? = null
    }

    class CheckedGame {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("upToDate")
        var upToDate: Boolean = true
    }

    class LuckyTicketMultiplier {
        @SerializedName("tier1")
        var tier1: Float = 0f

        @SerializedName("tier2")
        var tier2: Float = 0f

        @SerializedName("tier3")
        var tier3: Float = 0f
    }
}
