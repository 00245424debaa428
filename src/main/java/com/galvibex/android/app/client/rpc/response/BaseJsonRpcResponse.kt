/*
 * Common envelope that Gson fills for each typed response; the subclasses add only a result field.
 * Every answer also brings the error, the server time and the user's state after the call, so
 * these members can be read without knowing which call was made. Test hasError before reading a
 * subclass's result, since a JSON-RPC answer holds a result or an error, not both.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.model.Reward
import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName

/**
 * Fields every JSON-RPC response carries: the request id, an error, the server time and the
 * user's balances and achievements after the call. Typed responses add their own result.
 */
open class BaseJsonRpcResponse {

    @SerializedName("jsonrpc")
    var jsonrpc: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("error")
    var error: RpcError? = null

    @SerializedName("time")
    var time: String? = null

    @SerializedName("user")
    var user: RpcUserData? = null

    @SerializedName("achievements")
    var achievements: RpcAchievements? = null

    /**
     * True for any error object, even one whose code is 0, when errorCode also reads 0. Test this,
     * not errorCode != 0, to detect failure.
     */
    fun hasError(): Boolean = error != null

    /**
     * 0 when there is no error.
     */
    val errorCode: Int
        get() = error?.code ?: 0

    /**
     * code defaults to 0 when its key is missing, which errorCode cannot tell apart from having no
     * error at all.
     */
    class RpcError {
        @SerializedName("code")
        var code: Int = 0

        @SerializedName("message")
        var message: String? = null

        @SerializedName("data")
        var data: RpcErrorData? = null
    }

    class RpcErrorData {
        @SerializedName("reason")
        var reason: String? = null
    }

    /**
     * disableAds and premiumUntilTimestamp arrive as strings and are left for readers to parse.
     * isBanned reads false when its key is absent, and assets is empty.
     */
    class RpcUserData {
        @SerializedName("assets")
        var assets: ArrayList<VirtualToken> = arrayListOf()

        @SerializedName("tickets")
        var tickets: VirtualToken? = null

        @SerializedName("gems")
        var gems: VirtualToken? = null

        @SerializedName("money")
        var money: VirtualToken? = null

        @SerializedName("progress")
        var progress: RpcProgress? = null

        @SerializedName("disableAds")
        var disableAds: String? = null

        @SerializedName("premiumUntilTimestamp")
        var premiumUntilTimestamp: String? = null

        @SerializedName("isBanned")
        var isBanned: Boolean = false
    }

    class RpcProgress {
        @SerializedName("exp")
        var exp: Int = 0

        @SerializedName("level")
        var level: Int = 0
    }

    /**
     * Each member is null when the server sends no such achievement for this call.
     */
    class RpcAchievements {
        @SerializedName("level")
        var level: RpcLevelAchievement? = null

        /** The mini mission this gameplay completed, with its reward. */
        @SerializedName("miniMissionCompleted")
        val miniMissionCompleted: RpcMiniMissionCompleted? = null

        /** The quests this gameplay accomplished. */
        @SerializedName("questsResult")
        val questsResult: ArrayList<Quest>? = null
    }

    class RpcMiniMissionCompleted {
        @SerializedName("reward")
        var reward: Reward? = null
    }

    class RpcLevelAchievement {
        @SerializedName("level")
        var level: Int = 0
    }
}
