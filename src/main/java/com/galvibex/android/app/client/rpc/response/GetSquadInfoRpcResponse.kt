package com.galvibex.android.app.client.rpc.response

import com.google.gson.annotations.SerializedName

class GetSquadInfoRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("squadSettings")
        var squadSettings: SquadSettings? = null
    }

    class SquadSettings {
        @SerializedName("referralMinimumGameLevelForActivation")
        var referralMinimumGameLevelForActivation: Int? = null

        @SerializedName("referralUsersDailyLimit")
        var referralUsersDailyLimit: Int? = null
    }
}
