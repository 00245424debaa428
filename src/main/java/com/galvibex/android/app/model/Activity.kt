/*
 * Gson-mapped, parcelable user activity record. Its raw type string is mapped to a fixed enum of
 * kinds, and its metadata holds fields whose use varies by kind. The rewards field always holds an
 * ActivityReward, while metadata may be null. The companion builds a sample instance for tests.
 */
package com.galvibex.android.app.model

import android.os.Parcelable
import com.galvibex.android.app.utility.DateUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Activity(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("type")
        var type: String,
        @SerializedName("read")
        var read: Boolean,
        @SerializedName("createdTimestamp")
        var createdTimestamp: String,
        @SerializedName("isClaimed")
        var isClaimed: Boolean,
        @SerializedName("rewards")
        var rewards: ActivityReward,
        @SerializedName("metadata")
        var metadata: Metadata?
) : Parcelable, Serializable {
    /**
     * The type string must match exactly: "mining_ended_claim" gives MINING and "draw_finished"
     * gives DRAW_NO_WINNER. Any other string, including one that differs only in letter case,
     * gives NONE.
     */
    fun activityKind(): Type {
        return when (this.type) {
            "draw_winner" -> Type.DRAW_WINNER
            "referral_invitor_reward" -> Type.REFERRAL
            "leaderboard_finished" -> Type.LEADERBOARD_FINISHED
            "mining_ended_claim" -> Type.MINING
            "draw_finished" -> Type.DRAW_NO_WINNER
            "draw_secondary_winner" -> Type.DRAW_SECONDARY_WINNER
            else -> Type.NONE
        }
    }

    /**
     * Every field is nullable and defaults to null, so a payload that carries only some keys, such
     * as a draw without a rank, leaves the rest null.
     */
    @Parcelize
    class Metadata(
            @SerializedName("drawId")
            var drawId: Int? = null,
            @SerializedName("drawName")
            var drawName: String? = null,
            @SerializedName("leaderboardId")
            var leaderboardId: Int? = null,
            @SerializedName("leaderboardName")
            var leaderboardName: String? = null,
            @SerializedName("rank")
            var rank: Int? = null,
            @SerializedName("inviteeUser")
            var inviteeUser: Profile? = null
    ) : Parcelable, Serializable

    companion object {
        /**
         * The getter builds a new object on each access and stamps it with the server time
         * reported by DateUtils at that moment.
         */
        val testInstance: Activity
            get() {
                val dateIso = DateUtils.getServerTimeIso()
                val reward = ActivityReward.testInstance

                // Only the leaderboard id, rank and invitee are set, so drawId and drawName stay
                // null.
                val metadata = Metadata(leaderboardId = 0, rank = 1, inviteeUser = Profile.testInstance)
                // The type is the referral string, so activityKind on this sample returns
                // REFERRAL.
                return Activity(1, "referral_invitor_reward", false, dateIso, false, reward, metadata)
            }

        /**
         * NONE is the result for any unrecognized type string.
         */
        enum class Type {
            MINING,
            DRAW_WINNER,
            DRAW_SECONDARY_WINNER,
            DRAW_NO_WINNER,
            LEADERBOARD_FINISHED,
            REFERRAL,
            NONE
        }
    }
}
