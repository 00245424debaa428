package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Buys the next level of one upgrade (a building of the village) of a custom mining event.
 */
class MiningCustomUpgradeRpcRequest(miningEventId: Int, upgradeId: Int) :
    BaseJsonRpcRequest(UpgradeParams(miningEventId, upgradeId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "MiningCustomUpgradeRpcRequest"
    }

    override fun getMethod(): String = "mining.customUpgrade"

    class UpgradeParams(
        @SerializedName("miningEventId") var miningEventId: Int,
        @SerializedName("upgradeId") var upgradeId: Int
    ) : BaseJsonRpcRequest.Params()
}
