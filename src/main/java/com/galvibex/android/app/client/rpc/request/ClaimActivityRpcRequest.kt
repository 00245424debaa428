/*
 * Builds an activity.claim call whose params object carries the list of activity ids. An empty
 * list is still sent as an empty JSON array.
 */
package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Claims the rewards of the given activities.
 */
class ClaimActivityRpcRequest(activityIds: ArrayList<Int>) : BaseJsonRpcRequest(ClaimActivityParams(activityIds), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "ClaimActivityRpcRequest"
    }

    override fun getMethod(): String = "activity.claim"

    class ClaimActivityParams(@SerializedName("activityIds") var activityIds: ArrayList<Int>) : BaseJsonRpcRequest.Params()
}
