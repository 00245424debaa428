/*
 * Gson fills result from the draw answer; result stays null when the answer carries no result, as
 * with an error.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.DrawUser
import com.google.gson.annotations.SerializedName

/**
 * One weekly draw with the user's entry in it.
 */
class GetDrawRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        /**
         * Reading draw throws UninitializedPropertyAccessException if the answer lacked the key,
         * because Gson then never sets a lateinit property.
         */
        @SerializedName("draw")
        lateinit var draw: Draw
        @SerializedName("winners")
        var winners: ArrayList<DrawUser>? = null
        @SerializedName("myRanking")
        var myRanking: DrawUser? = null
    }
}
