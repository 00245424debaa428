/*
 * Gson fills result from the claim answer; result stays null when the answer carries no result, as
 * with an error.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.Activity
import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName

/**
 * The claimed activities and the tokens the whole claim paid.
 */
class ClaimActivitiesRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("activities")
        var activities: ArrayList<Activity> = ArrayList()

        /**
         * Both lists stay empty, not null, when their key is absent.
         */
        @SerializedName("rewards")
        var rewards: ArrayList<VirtualToken> = ArrayList()
    }
}
