/*
 * Holds the current play target for a game session, which is either a quest or, when no quest is
 * set, the first mini mission not yet achieved. It turns live score and play time into titles,
 * subtitles, progress percentages and images for the UI. setMissions or updateMissions load the
 * state, and during play updateQuestProgress publishes percentages through the questProgress and
 * questComplete LiveData. gameOver then banks the cumulative percentage into the quest, and
 * questCompleted marks matching quests accomplished before reapplying the state. Most methods
 * first test isMiniMission, and for quests the type string picks the formula, with quest and its
 * goal dereferenced with !!.
 */
package com.galvibex.android.app.model

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.R
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.gamewebview.SendMessageHelper

class QuestGameObject {

    var quest: Quest? = null
    var levelMission: LevelMission? = null
    var isFinished: Boolean = false
    var quests: ArrayList<Quest> = arrayListOf()
    /**
     * List order matters: getMiniMission picks the first unachieved entry, and setImage uses that
     * entry's index to choose an image.
     */
    var miniMissions: ArrayList<MiniMission> = arrayListOf()
    /**
     * Percentage used as-is for game_specific quests in progress, subtitle and completion checks;
     * completedQuestMissionId treats 100 or more as done.
     */
    var gameSpecificProgress: Int = 0

    var completedQuestsReward: Int = 0
    var nextMissionsResetTimestamp: String = ""
    var questComplete: MutableLiveData<Boolean> = MutableLiveData()
    var questProgress: MutableLiveData<Int> = MutableLiveData()
    var extraQuestsAvailable: Boolean = false
    /**
     * Last percentage posted by updateQuestProgress; gameOver copies it into a cumulative quest's
     * progress.
     */
    private var postedProgress: Int = 0

    /**
     * postValue delivers on the main thread later, so value can still be null right after
     * construction; updateQuestProgress guards this with ?: 0.
     */
    init {
        questComplete.postValue(false)
        questProgress.postValue(0)
    }

    /**
     * For mini missions the reward comes from the first unachieved one and is 0 when it has no
     * reward; once all are achieved a default MiniMission is used.
     */
    fun getTicketReward(): Int {
        return if (!isMiniMission()) {
            quest!!.ticketReward
        } else {
            getMiniMission().reward?.ticketsCount ?: 0
        }
    }

    fun getExpReward(): Int {
        return if (!isMiniMission()) {
            quest!!.expReward
        } else {
            getMiniMission().reward?.expsCount ?: 0
        }
    }

    /**
     * Static title for the target; Html.fromHtml turns the formatted resource into plain text,
     * unknown quest types fall back to the quest's own text, and ?: "" covers a null result.
     */
    fun getTitle(context: Context): String {
        return (if (!isMiniMission()) {
            when (quest!!.type) {
                "game_score" -> {
                    Html.fromHtml(context.getString(R.string.text_score_x_points, Utility.formatWithCommas(quest!!.goal!!.score))).toString()
                }
                "game_specific" -> {
                    quest!!.mission!!.name
                }
                "game_score_cumulative" -> {
                    Html.fromHtml(context.getString(R.string.text_score_x_points_in_total, Utility.formatWithCommas(quest!!.goal!!.score))).toString()
                }
                "game_survive" -> {
                    Html.fromHtml(context.getString(R.string.text_survive_x_seconds, quest!!.goal!!.surviveSeconds)).toString()
                }
                else -> {
                    quest!!.getText(context)
                }
            }
        } else {
            if (isFinished) {
                context.getString(R.string.text_mission_finished)
            } else {
                Html.fromHtml(context.getString(R.string.text_score_x_points, Utility.formatWithCommas(getMiniMission().minScore))).toString()
            }
        }) ?: ""
    }

    /**
     * In-play title: before anything is scored or once the game is over it shows the full quest
     * text, otherwise the amount still missing.
     */
    fun getTitle(actualPlayTime: Int, actualScore: Int, context: Context, isGameOver: Boolean): String? {
        return if (!isMiniMission()) {
            if ((actualPlayTime == 0 && actualScore == 0) || isGameOver) {
                quest!!.getText(context)
            } else {
                when (quest!!.type) {
                    "game_score" -> {
                        Html.fromHtml(context.getString(R.string.text_only_x_points_to_complete_the_mission, quest!!.goal!!.score - actualScore)).toString()
                    }
                    "game_specific" -> {
                        context.getString(R.string.text_so_close_keep_going).toString()
                    }
                    "game_score_cumulative" -> {
                        val score = quest!!.goal!!.score
                        // Adds the points banked in earlier sessions: goal 1000, progress 40 gives
                        // 400 banked, so a current score of 250 leaves 1000 - (250 + 400) = 350.
                        Html.fromHtml(context.getString(R.string.text_only_x_points_to_complete_the_mission, score - (actualScore + (quest!!.progress.toFloat() / 100 * quest!!.goal!!.score).toInt()))).toString()
                    }
                    "game_survive" -> {
                        // Seconds still needed: goal 60 and 45 seconds played give 15.
                        Html.fromHtml(context.getString(R.string.text_x_more_seconds_to_complete_the_mission, quest!!.goal!!.surviveSeconds - actualPlayTime)).toString()
                    }
                    else -> {
                        quest!!.getText(context)
                    }
                }
            }
        } else {
            if (isFinished) {
                context.getString(R.string.text_mission_finished)
            } else {
                if ((actualPlayTime == 0 && actualScore == 0) || isGameOver) {
                    Html.fromHtml(context.getString(R.string.text_score_x_pts_new, getMiniMission().minScore)).toString()
                } else {
                    Html.fromHtml(context.getString(R.string.text_only_x_points_to_complete_the_mission, getMiniMission().minScore - actualScore)).toString()
                }
            }
        }
    }

    /**
     * isPause only matters for cumulative quests, where the live score is added to the banked
     * score only while paused.
     */
    fun getSubtitle(actualPlayTime: Int, actualScore: Int, context: Context, isPause: Boolean): String {
        if (!isMiniMission()) {
            when (quest!!.type) {
                "game_score" -> return getScore(actualScore, context, R.string.text_you_scored_x_of_x_points)
                "game_specific" -> {
                    // Until a percentage arrives, the subtitle reads as a zero score rather than 0
                    // percent.
                    if (gameSpecificProgress == 0) {
                        return getScore(0, context, R.string.text_you_scored_x_of_x_points)
                    } else {
                        return Html.fromHtml(context.getString(R.string.text_x_percent_accomplished, gameSpecificProgress)).toString()
                    }
                }
                "game_score_cumulative" -> {
                    // Banked points from the stored percentage: progress 40 of goal 1000 gives
                    // 400, and paused with 250 shows 650.
                    val score = (quest!!.progress.toFloat() / 100 * quest!!.goal!!.score).toInt()
                    return getScore(score + (if(isPause) actualScore else 0), context, R.string.text_you_scored_x_of_x_points_in_total)
                }
                "game_survive" -> return getScore(actualPlayTime, context, R.string.text_you_survived_x_of_x_seconds)
            }
            // Any other quest type falls back to the plain score text.
            return getScore(actualScore, context, R.string.text_you_scored_x_of_x_points)
        } else {
            return getScore(actualScore, context, R.string.text_you_scored_x_of_x_points)
        }
    }

    /**
     * The number is passed as a string, so the resource receives it without comma formatting.
     */
    private fun getScore(actualScore: Int, context: Context, resId: Int): String {
        return Html.fromHtml(context.getString(resId, actualScore.toString())).toString()
    }

    /**
     * Percentages are truncated to Int: game_score with goal 500 and score 230 gives 46;
     * cumulative with goal 1000, progress 40 and score 250 gives 25 + 40 = 65; a finished mini
     * mission always gives 0.
     */
    fun updateQuestProgress(score: Int, playTime: Int) {
        val progress = if (!isMiniMission()) {
            when (quest!!.type) {
                "game_score" -> (score.toFloat() / quest!!.goal!!.score * 100).toInt()
                "game_specific" -> gameSpecificProgress
                "game_score_cumulative" -> (score.toFloat() / quest!!.goal!!.score * 100 + quest!!.progress).toInt()
                "game_survive" -> (playTime.toFloat() / quest!!.goal!!.surviveSeconds * 100).toInt()
                else -> 0
            }
        } else {
            if (isFinished) {
                0
            } else {
                (score.toFloat() / getMiniMission().minScore * 100).toInt()
            }
        }
        // Posts only on change, compared with the last delivered value rather than postedProgress;
        // questComplete turns true at 100 or more.
        if (progress != (questProgress.value ?: 0)) {
            postedProgress = progress
            questProgress.postValue(progress)
            questComplete.postValue(progress >= 100)
        }
    }

    /**
     * Call after the session's last updateQuestProgress: it stores the posted percentage as the
     * quest's progress, so later formulas add on top of it, and further updates with the same
     * score would count it twice.
     */
    fun gameOver() {
        if (!isMiniMission()) {
            when (quest!!.type) {
                "game_score_cumulative" -> {
                    quest!!.progress = postedProgress
                }
            }
        }
    }

    // Sample game-specific quest for manual testing
    private fun setTestQuest() {
        quest = Quest()
        quest!!.type = "game_specific"
        quest!!.imageUrl = "https://cdn.example/missions/b45e16e6-e77d-4f92-bcc8-95ceb9c0946f.png"
        val mission = Mission()
        mission.id = "mission1"
        mission.value = ""
        mission.picture = "https://cdn.example/missions/b45e16e6-e77d-4f92-bcc8-95ceb9c0946f.png"
        mission.name = "Destroy 15 cop cars"
        quest!!.mission = mission
    }

    // Without a quest the mini missions are played
    fun isMiniMission() = quest == null

    fun isGameSpecific(): Boolean {
        return if (!isMiniMission()) {
            quest!!.type == "game_specific"
        } else {
            false
        }
    }

    fun isComulativeScore(): Boolean {
        return if (!isMiniMission()) {
            quest!!.type == "game_score_cumulative"
        } else {
            false
        }
    }

    fun isSurvival(): Boolean {
        return if (!isMiniMission()) {
            quest!!.type == "game_survive"
        } else {
            false
        }
    }

    /**
     * First quest in list order not accomplished, or null when all are or the list is empty.
     */
    fun getNextQuest(): Quest? {
        quests.forEach {
            if (!it.isAccomplished) {
                return it
            }
        }
        return null
    }

    /**
     * With an empty list or every mission achieved, a fresh default MiniMission is returned, so
     * callers read its default minScore and reward.
     */
    fun getMiniMission(): MiniMission {
        miniMissions.forEach {
            if (!it.achieved) {
                return it
            }
        }
        return MiniMission()
    }

    /**
     * An empty list counts as finished, matching the rule setMissions uses for isFinished.
     */
    fun areAllMiniMissionsFinished(): Boolean {
        if (miniMissions.isEmpty()) {
            return true
        }
        miniMissions.forEach {
            if (!it.achieved) {
                return false
            }
        }
        return true
    }

    /**
     * A game-specific quest takes precedence over levelMission; the level path sends an empty
     * value and the id as a string, and null means neither applies.
     */
    fun getMissionData(): SendMessageHelper.MissionData? {
        return if (isGameSpecific()) {
            SendMessageHelper.MissionData(quest!!.mission?.value, quest!!.mission?.difficulty, quest!!.mission?.difficultyData, quest!!.mission?.levelMissionConfig, quest!!.mission?.level, quest!!.mission?.overallMissionOrder, quest!!.mission?.id)
        } else if (levelMission != null) {
            SendMessageHelper.MissionData("", levelMission!!.difficulty, levelMission!!.config, levelMission!!.levelMissionConfig, levelMission!!.level, levelMission!!.overallMissionOrder, "${levelMission!!.id}")
        } else {
            null
        }
    }

    fun getAccomplishedQuestsCount(): Int {
        var count = 0
        quests.forEach {
            if (it.isAccomplished) {
                count++
            }
        }
        return count
    }

    /**
     * Same formulas as updateQuestProgress, but a finished mini mission is not forced to 0 and no
     * LiveData is posted; the bar is hidden at 0 or below.
     */
    fun setProgress(progressBar: ProgressBar, actualPlayTime: Int, actualScore: Int) {
        val progress = if (!isMiniMission()) {
            when (quest!!.type) {
                "game_score" -> (actualScore.toFloat() / quest!!.goal!!.score * 100).toInt()
                "game_specific" -> gameSpecificProgress
                "game_score_cumulative" -> (actualScore.toFloat() / quest!!.goal!!.score * 100 + quest!!.progress).toInt()
                "game_survive" -> (actualPlayTime.toFloat() / quest!!.goal!!.surviveSeconds * 100).toInt()
                else -> 0
            }
        } else {
            (actualScore.toFloat() / getMiniMission().minScore * 100).toInt()
        }
        progressBar.visibility = if (progress > 0) View.VISIBLE else View.GONE
        progressBar.progress = progress
    }

    fun setImage(image: ImageView, context: Context) {
        if (!isMiniMission()) {
            ImageUtils.loadImageWithPlaceholder(context, image, quest!!.questImageUrl, R.drawable.ic_game_placeholder)
        } else {
            // When getMiniMission returns a fresh default that no element equals, indexOf gives -1
            // and the last image is used.
            val position = miniMissions.indexOf(getMiniMission())
            image.setImageResource(when (position) {
                0 -> R.drawable.mini_mission_1
                1 -> R.drawable.mini_mission_2
                2 -> R.drawable.mini_mission_3
                else -> R.drawable.mini_mission_4
            })
        }
    }

    fun setProgressDrawable(progressBar: ProgressBar, context: Context) {
        val drawable = if (!isMiniMission()) {
            // Only survival quests get their own drawable; every other quest and all mini missions
            // share the score bar.
            if (quest!!.type == "game_survive") {
                context.getDrawable(R.drawable.progress_bar_survive)
            } else {
                context.getDrawable(R.drawable.progress_bar_score)
            }
        } else {
            context.getDrawable(R.drawable.progress_bar_score)
        }
        progressBar.progressDrawable = drawable
    }

    /**
     * Marks the current quest and every quest with the same type and targetId (TextUtils.equals
     * treats two nulls as equal), then reapplies the current fields through setMissions so
     * isFinished is recomputed.
     */
    fun questCompleted() {
        if (quest != null) {
            quest!!.isAccomplished = true
            quests.forEach {
                if (TextUtils.equals(it.type, quest!!.type) && TextUtils.equals(it.targetId, quest!!.targetId)) {
                    it.isAccomplished = true
                }
            }
        }
        setMissions(quest, miniMissions, nextMissionsResetTimestamp, quests, extraQuestsAvailable, completedQuestsReward)
    }

    /**
     * 0 stands for no quest, i.e. mini mission play.
     */
    fun getQuestId() = if (quest != null) quest!!.id else 0

    /**
     * A null quests list keeps the previous list; with a quest, isFinished mirrors its
     * accomplished flag, otherwise it is true only when every mini mission is achieved, including
     * when the list is empty.
     */
    fun setMissions(quest: Quest?, missions: ArrayList<MiniMission>, nextMissionsResetTimestamp: String, quests: ArrayList<Quest>?, extraQuestsAvailable: Boolean, completedQuestsReward: Int) {
        this.quest = quest
        this.completedQuestsReward = completedQuestsReward
        quests?.let {
            this.quests = it
        }
        this.extraQuestsAvailable = extraQuestsAvailable
        this.miniMissions = missions
        this.nextMissionsResetTimestamp = nextMissionsResetTimestamp
        if (quest != null) {
            isFinished = quest.isAccomplished
        } else {
            isFinished = true
            missions.forEach {
                if (!it.achieved) {
                    isFinished = false
                }
            }
        }
    }

    /**
     * Leaves miniMissions, the reset timestamp and completedQuestsReward unchanged.
     */
    fun updateMissions(quest: Quest, quests: ArrayList<Quest>, extraQuestsAvailable: Boolean) {
        this.quest = quest
        this.quests = quests
        this.extraQuestsAvailable = extraQuestsAvailable
        isFinished = quest.isAccomplished
    }

    /**
     * Returns the mission id only for a game-specific quest at 100 percent or more, otherwise an
     * empty string.
     */
    fun completedQuestMissionId(): String {
        if (isGameSpecific()) {
            if (gameSpecificProgress >= 100) {
                return quest!!.mission!!.id!!
            }
        }
        return ""
    }

    /**
     * Labels the session by whether a quest is set.
     */
    fun gameplayOrigin(): String {
        return if (quest != null) {
            "quest"
        } else {
            "game"
        }
    }
}
