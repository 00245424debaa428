package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for the user's cash to be paid out to the PayPal account, with the holder's name and address
 * from the withdrawal form.
 */
class RequestWithdrawalRpcRequest(fullName: String, street: String, city: String, zipCode: String, country: String, accountName: String) :
    BaseJsonRpcRequest(RequestWithdrawalParams(fullName, street, city, zipCode, country, accountName), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "RequestWithdrawalRpcRequest"
    }

    override fun getMethod(): String = "withdraw.requestWithdrawal"

    class RequestWithdrawalParams(
        @SerializedName("fullName") var fullName: String,
        @SerializedName("street") var street: String,
        @SerializedName("city") var city: String,
        @SerializedName("zipCode") var zipCode: String,
        @SerializedName("country") var country: String,
        @SerializedName("accountName") var accountName: String
    ) : BaseJsonRpcRequest.Params()
}
