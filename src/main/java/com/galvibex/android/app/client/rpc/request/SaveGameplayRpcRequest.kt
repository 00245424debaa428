package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Saves a gameplay of a game: its score and play time, the game's save state and replay, and the in-game level
 * rewards it completed. Sent at the end of a gameplay and whenever the game saves its state.
 */
class SaveGameplayRpcRequest(
    gameId: Int,
    score: Int,
    playTime: Int,
    saveState: String?,
    replayData: String?,
    replayVariant: String?,
    completedGameLevelRewardIds: ArrayList<Int>?,
    levelMissionId: Int?
) : BaseJsonRpcRequest(SaveGameplayParams(gameId, score, playTime, saveState, replayData, replayVariant,
    completedGameLevelRewardIds, levelMissionId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "SaveGameplayRpcRequest"
    }

    override fun getMethod(): String = "game.saveGameplay"

    class SaveGameplayParams(
        @SerializedName("gameId") var gameId: Int,
        @SerializedName("score") var score: Int,
        @SerializedName("playTime") var playTime: Int,
        @SerializedName("saveState") var saveState: String?,
        @SerializedName("replayData") var replayData: String?,
        @SerializedName("replayVariant") var replayVariant: String?,
        @SerializedName("completedGameLevelRewardIds") var completedGameLevelRewardIds: ArrayList<Int>?,
        @SerializedName("levelMissionId") var levelMissionId: Int?
    ) : BaseJsonRpcRequest.Params()
}
