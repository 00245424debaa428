package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.common.Level
import com.galvibex.android.app.model.UnlockLevel
import com.google.gson.annotations.SerializedName

/**
 * The levels, each with the experience it starts at, its ticket multiplier and its reward, and the levels that
 * unlock events and tournaments.
 */
class GetLevelsAndTiersRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("levels")
        var levels: ArrayList<Level> = arrayListOf()

        @SerializedName("unlockLevel")
        var unlockLevel: UnlockLevel? = null
    }
}
