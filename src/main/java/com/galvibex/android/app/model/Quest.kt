package com.galvibex.android.app.model

import android.content.Context
import com.galvibex.android.app.AppController
import com.google.gson.annotations.SerializedName

/**
 * A mission of the legacy quest mode: reach a score (once or in total), survive some seconds, or
 * a game-specific goal (mission); progress is in percent.
 */
class Quest {
    @SerializedName("id")
    var id: Int = 0

    /** game_score, game_score_cumulative, game_survive or game_specific. */
    @SerializedName("type")
    var type: String? = null

    @SerializedName("targetId")
    var targetId: String? = null

    /** A localisation key of the quest's text. */
    @SerializedName("title")
    var title: String? = null

    @SerializedName("goal")
    var goal: Goal? = null

    @SerializedName("mission")
    var mission: Mission? = null

    @SerializedName("progress")
    var progress: Int = 0

    @SerializedName("ticketReward")
    var ticketReward: Int = 0

    @SerializedName("expReward")
    var expReward: Int = 0

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("questImageUrl")
    var questImageUrl: String? = null

    @SerializedName("isAccomplished")
    var isAccomplished: Boolean = false

    /** The quest's text in the device language, or its key when none is loaded. */
    fun getText(context: Context): String? = AppController.getLocalizationText(title) ?: title

    class Goal {
        @SerializedName("score")
        var score: Int = 0

        @SerializedName("surviveSeconds")
        var surviveSeconds: Int = 0
    }
}
