/*
 * Sends dailyCheckin.claim with an empty params object and this class's request id.
 */
package com.galvibex.android.app.client.rpc.request

/**
 * Claims today's daily check-in gift.
 */
class DailyCheckinClaimRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "DailyCheckinClaimRpcRequest"
    }

    override fun getMethod(): String = "dailyCheckin.claim"
}
