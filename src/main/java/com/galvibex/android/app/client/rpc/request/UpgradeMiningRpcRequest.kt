package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Raises the user's mining rate (UPGRADE_TYPE_SPEED) or storage (UPGRADE_TYPE_STORAGE) of a
 * mining event by one level.
 */
class UpgradeMiningRpcRequest(miningEventId: Int, type: String) :
    BaseJsonRpcRequest(UpgradeParams(miningEventId, type), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "UpgradeMiningRpcRequest"

        const val UPGRADE_TYPE_SPEED = "speed"
        const val UPGRADE_TYPE_STORAGE = "storage"
    }

    override fun getMethod(): String = "mining.upgrade"

    class UpgradeParams(
        @SerializedName("miningEventId") var miningEventId: Int,
        @SerializedName("type") var type: String
    ) : BaseJsonRpcRequest.Params()
}
