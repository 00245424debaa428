package com.galvibex.android.app.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galvibex.android.app.AppController
import com.galvibex.android.app.utility.DateUtils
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

    /** The game the quest is played in. */
    @SerializedName("game")
    var game: NewGame? = null

    /** The parameters of the quest's localised text. */
    @SerializedName("localizable")
    var localizable: Localizable? = null

    /** When the quest set ends (ISO time). */
    @SerializedName("endingTimestamp")
    var endingTimestamp: String? = null

    /** gameDetail opens the quest's game; openUrl opens actionUrl. */
    @SerializedName("action")
    var actionName: String? = null

    @SerializedName("actionUrl")
    var actionUrl: String? = null

    /** An onboarding quest opens its game without the quest. */
    @SerializedName("isOnboarding")
    var isOnboardign: Boolean = false

    val isGameSpecific: Boolean
        get() = type == "game_specific"

    val timeToEndInMillis: Long
        get() = DateUtils.getMillisUntilEnd(endingTimestamp)

    val action: Action
        get() = if (actionName == "openUrl") Action.OPEN_URL else Action.GAME_DETAIL

    enum class Action {
        GAME_DETAIL, OPEN_URL
    }

    class Localizable {
        @SerializedName("params")
        var params: ArrayList<Any>? = null

        fun hasParams(): Boolean = !params.isNullOrEmpty()

        /** The parameters for String.format: JSON numbers without a fraction become whole numbers, so %d takes them. */
        val realParams: Array<Any>
            get() = params.orEmpty().map { if (it is Double && it % 1.0 == 0.0) it.toLong() else it }.toTypedArray()
    }

    /** The quest's text in the device language, or its key when none is loaded. */
    fun getText(context: Context): String? = AppController.getLocalizationText(title) ?: title

    companion object {
        /** The intent that carries out a quest's action other than opening its game, or null when it has none. */
        @JvmStatic
        fun getActionIntent(context: Context, quest: Quest): Intent? =
            if (quest.action == Action.OPEN_URL && !quest.actionUrl.isNullOrEmpty()) Intent(Intent.ACTION_VIEW, Uri.parse(quest.actionUrl)) else null
    }

    class Goal {
        @SerializedName("score")
        var score: Int = 0

        @SerializedName("surviveSeconds")
        var surviveSeconds: Int = 0
    }
}
