package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.AssetPack
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.model.Lives
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Streak
import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName

/**
 * The missions of the user's current level, the game they are played in, the level's reward, lives and streak.
 */
class GetCurrentLevelMissionsRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("levelMissions")
        var levelMissions: ArrayList<LevelMission> = arrayListOf()

        @SerializedName("game")
        var game: NewGame? = null

        /** All missions are finished and the level's reward waits to be claimed. */
        @SerializedName("levelClaimAvailable")
        var levelClaimAvailable: Boolean = false

        @SerializedName("levelReward")
        var levelReward: LevelReward = LevelReward()

        @SerializedName("lives")
        var lives: Lives? = null

        @SerializedName("streak")
        var streak: Streak? = null
    }

    /** The chest shown at the end of the level's path and the tickets it holds. */
    class LevelReward {
        @SerializedName("assetPack")
        var assetPack: AssetPack? = null

        @SerializedName("virtualToken")
        var virtualToken: VirtualToken? = null
    }
}
