package com.galvibex.android.app.client.rpc.request

/**
 * Asks for the user's quest slots (the missions offered now, first slot first).
 */
class GetQuestSlotsRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetQuestSlotsRpcRequest"
    }

    override fun getMethod(): String = "quest.getQuestSlots"
}
