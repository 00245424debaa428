package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for the upgrades of a mining event and the user's level of each.
 */
class MiningGetUpgradesRpcRequest(miningEventId: Int) : BaseJsonRpcRequest(MiningParams(miningEventId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "MiningGetUpgradesRpcRequest"
    }

    override fun getMethod(): String = "mining.getUpgrades"

    class MiningParams(@SerializedName("miningEventId") var miningEventId: Int) : BaseJsonRpcRequest.Params()
}
