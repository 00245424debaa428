package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName

/**
 * The user's squad (team of invited friends).
 */
class GetSquadInfoRpcResponse : BaseJsonRpcResponse(), ResultResponse<GetSquadInfoRpcResponse.Result> {
    @SerializedName("result")
    override var result: Result? = null

    class Result {
        /** Tickets the squad has earned for the user. */
        @SerializedName("ticketsReward")
        var ticketsReward: Int = 0

        @SerializedName("squadMembersCount")
        var squadMembersCount: Int = 0

        /** What the user gets for each friend who joins. */
        @SerializedName("virtualTokenRewardFromNewSquadMembers")
        var virtualTokenRewardFromNewSquadMembers: VirtualToken? = null

        /** What a friend gets for joining through the user's link. */
        @SerializedName("virtualTokenRewardForNewSquadMember")
        var virtualTokenRewardForNewSquadMember: VirtualToken? = null

        @SerializedName("squadSettings")
        var squadSettings: SquadSettings? = null
    }

    class SquadSettings {
        /** The game level an invited friend must reach before the invitation counts. */
        @SerializedName("referralMinimumGameLevelForActivation")
        var referralMinimumGameLevelForActivation: Int? = null

        /** How many invitation rewards a day at most. */
        @SerializedName("referralUsersDailyLimit")
        var referralUsersDailyLimit: Int? = null
    }
}
