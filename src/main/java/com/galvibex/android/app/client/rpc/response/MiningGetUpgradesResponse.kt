/*
 * Gson fills result from the upgrades answer. result is null on an error, and miningEventUpgrades
 * is null, not empty, when its key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.mining.MiningUpgrade
import com.google.gson.annotations.SerializedName

/**
 * The upgrades of a mining event.
 */
class MiningGetUpgradesResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("miningEventUpgrades")
        var miningEventUpgrades: ArrayList<MiningUpgrade>? = null
    }
}
