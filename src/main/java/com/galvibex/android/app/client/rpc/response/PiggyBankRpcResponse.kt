/*
 * Gson fills this reply from the JSON "result" member, which is left null when the reply has none.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.PiggyBankSettings
import com.google.gson.annotations.SerializedName

/**
 * The piggy bank's settings and the tickets in it.
 */
class PiggyBankRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("settings")
        var settings: PiggyBankSettings = PiggyBankSettings()

        /**
         * Stays 0 when the result carries no ticket count.
         */
        @SerializedName("piggyBankTickets")
        var piggyBankTickets: Int = 0
    }
}
