package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * An active mission as the quest tester lists it: its picture and name, and the game and quest
 * it is played with.
 */
class QuestTester {
    @SerializedName("picture")
    var picture: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("game")
    var game: NewGame? = null

    @SerializedName("quest")
    var quest: Quest? = null
}
