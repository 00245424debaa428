package com.galvibex.android.app.client.rpc.request

import com.galvibex.android.app.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * A page of the users the logged-in user invited (the squad's members).
 */
class GetInvitedUsersRpcRequest(pagination: Pagination) : BaseJsonRpcRequest(InvitedUsersParams(pagination), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetInvitedUsersRpcRequest"

        /** The squad sheet's list and the members list read the same request's answer. */
        val REQUEST_ID_FOR_LIST: String
            get() = REQUEST_ID
        val REQUEST_ID_FOR_MEMBERS: String
            get() = REQUEST_ID
    }

    override fun getMethod(): String = "squad.getInvitedUsers"

    class InvitedUsersParams(@SerializedName("pagination") var pagination: Pagination) : BaseJsonRpcRequest.Params()
}
