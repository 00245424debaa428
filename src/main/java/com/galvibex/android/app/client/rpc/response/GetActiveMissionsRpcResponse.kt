/*
 * Gson fills result from the active-missions answer. result is null on an error, and missions is
 * an empty list when its key is absent.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.QuestTester
import com.google.gson.annotations.SerializedName

/**
 * The missions that are active now.
 */
class GetActiveMissionsRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("missions")
        var missions: ArrayList<QuestTester> = arrayListOf()
    }
}
