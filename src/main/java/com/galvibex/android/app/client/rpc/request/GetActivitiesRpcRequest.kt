package com.galvibex.android.app.client.rpc.request

import com.galvibex.android.app.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * Asks for one page of the user's activities (wins, finished draws and leaderboards, referral
 * rewards, ended minings), claimed or not.
 */
class GetActivitiesRpcRequest(pagination: Pagination) : BaseJsonRpcRequest(ActivitiesParams(pagination), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetActivitiesRpcRequest"
    }

    override fun getMethod(): String = "activity.getAll"

    class ActivitiesParams(@SerializedName("pagination") var pagination: Pagination) : BaseJsonRpcRequest.Params()
}
