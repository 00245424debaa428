package com.galvibex.android.app.client.rpc.request

/**
 * Asks for the daily check-in days, the user's streak and whether today's gift is claimed.
 */
class DailyCheckinGetInformationRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "DailyCheckinGetInformationRpcRequest"
    }

    override fun getMethod(): String = "dailyCheckin.getInformation"
}
