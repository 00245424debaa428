package com.galvibex.android.app.model

import com.galvibex.android.app.client.rpc.response.GetCurrentLevelMissionsRpcResponse
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * One mission of a level; inGameRewards are the rewards handed out while playing it. The Play
 * path appends one more entry, the level's reward chest, marked with setIsReward.
 */
class LevelMission {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("difficulty")
    var difficulty: Difficulty? = null

    /** The game's settings for this mission's difficulty, handed to the game as they are. */
    @SerializedName("config")
    var config: JsonElement? = null

    /** The game's settings for this mission, handed to the game as they are. */
    @SerializedName("levelMissionConfig")
    var levelMissionConfig: JsonElement? = null

    /** What the game receives at start for this mission, as it is. */
    @SerializedName("initData")
    var initData: JsonElement? = null

    @SerializedName("inGameRewards")
    var inGameRewards: ArrayList<VirtualToken>? = null

    /** What finishing the mission gives (its tickets). */
    @SerializedName("reward")
    var reward: Reward = Reward()

    @SerializedName("level")
    var level: Int = 0

    /** The mission's place within its level, from 1. */
    @SerializedName("missionOrder")
    var missionOrder: Int = 0

    /** The mission's place counted over all levels, from 1. */
    @SerializedName("overallMissionOrder")
    var overallMissionOrder: Int = 0

    @SerializedName("finished")
    var finished: Boolean = false

    /** The reward chest of the mission's level. */
    @SerializedName("levelReward")
    var levelReward: GetCurrentLevelMissionsRpcResponse.LevelReward? = null

    /** How many missions the mission's level has. */
    @SerializedName("missionsInLevelCount")
    var missionsInLevelCount: Int = 0

    /** The entry stands for the level's reward, not a mission. */
    var isReward: Boolean = false
        private set

    fun setIsReward() {
        isReward = true
    }

    enum class Difficulty {
        @SerializedName("easy")
        EASY,
        @SerializedName("medium")
        MEDIUM,
        @SerializedName("hard")
        HARD,
        @SerializedName("very_hard")
        VERY_HARD
    }
}
