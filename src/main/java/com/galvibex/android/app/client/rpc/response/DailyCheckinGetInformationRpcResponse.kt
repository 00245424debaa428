package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.DailyCheckinDay
import com.google.gson.annotations.SerializedName

/**
 * The daily check-in days, the user's streak (the day to claim next) and whether today's gift is
 * claimed.
 */
class DailyCheckinGetInformationRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("dailyCheckinDays")
        var dailyCheckinDays: ArrayList<DailyCheckinDay> = ArrayList()

        @SerializedName("streak")
        var streak: Int = 0

        @SerializedName("claimedToday")
        var claimedToday: Boolean = false

        @SerializedName("nextClaimAvailableTimestamp")
        var nextClaimAvailableTimestamp: String? = null
    }
}
