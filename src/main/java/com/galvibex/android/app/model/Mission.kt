package com.galvibex.android.app.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The game-specific goal of a quest (destroy 15 cars ...): the game is told the value and
 * difficulty and reports the progress itself.
 */
class Mission {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("picture")
    var picture: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("difficulty")
    var difficulty: LevelMission.Difficulty? = null

    @SerializedName("difficultyData")
    var difficultyData: JsonElement? = null

    @SerializedName("levelMissionConfig")
    var levelMissionConfig: JsonElement? = null

    @SerializedName("level")
    var level: Int? = null

    @SerializedName("overallMissionOrder")
    var overallMissionOrder: Int? = null
}
