package com.galvibex.android.app.helper.game

import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.GetSaveStateRpcRequest

/**
 * Helper class that deals with requests to backend and helps to create a requests with predefined data
 *
 */
class RequestHelper {
    companion object {
        /**
         * Builds the backend request for the save state of the given user in the given game. The
         * named arguments guard against swapping the two Int ids.
         */
        fun createSaveStateRequest(userId: Int, gameId: Int): BaseJsonRpcRequest {
           return GetSaveStateRpcRequest(
                gameId = gameId,
                userId = userId
            )
        }
    }
}
