/*
 * Gson fills result from one activities page. result is null on an error, and activities is empty,
 * not null, when its key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.Activity
import com.google.gson.annotations.SerializedName

/**
 * One page of the user's activities.
 */
class GetActivitiesRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("activities")
        var activities: ArrayList<Activity> = ArrayList()
    }
}
