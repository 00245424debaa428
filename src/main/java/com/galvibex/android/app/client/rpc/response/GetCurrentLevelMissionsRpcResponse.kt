package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.model.NewGame
import com.google.gson.annotations.SerializedName

/**
 * The missions of the user's current level and the game they are played in.
 */
class GetCurrentLevelMissionsRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("levelMissions")
        var levelMissions: ArrayList<LevelMission>? = null

        @SerializedName("game")
        var game: NewGame? = null
    }
}
