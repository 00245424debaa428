/*
 * Gson fills result, which implements ResultResponse's property so that code typed on that
 * interface reads it too. result is null on an error answer.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.Profile
import com.google.gson.annotations.SerializedName

/**
 * A page of the users the logged-in user invited.
 */
class GetInvitedUsersRpcResponse : BaseJsonRpcResponse(), ResultResponse<GetInvitedUsersRpcResponse.Result> {
    @SerializedName("result")
    override var result: Result? = null

    class Result {
        @SerializedName("invitedUsers")
        var invitedUsers: ArrayList<InvitedUser> = ArrayList()
    }

    class InvitedUser {
        /**
         * A fresh default Profile stands when the user key is absent.
         */
        @SerializedName("user")
        var user: Profile = Profile()
    }
}
