/*
 * Builds the "game.logEvent" call, which forwards a named event from a game to the server.
 */
package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * An event a game reports (its name and value).
 */
class LogGameEventRpcRequest(gameId: Int, eventName: String?, eventValue: String?) :
    BaseJsonRpcRequest(LogGameEventParams(gameId, eventName, eventValue), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "LogGameEventRpcRequest"
    }

    override fun getMethod(): String = "game.logEvent"

    /**
     * eventName and eventValue are nullable and passed through as given. gameId ties the event to
     * its game.
     */
    class LogGameEventParams(
        @SerializedName("gameId") var gameId: Int,
        @SerializedName("eventName") var eventName: String?,
        @SerializedName("eventValue") var eventValue: String?
    ) : BaseJsonRpcRequest.Params()
}
