/*
 * Loads pages of games for one of three list kinds (the user's own high scores, another user's
 * high scores or trending suggestions) and posts each page to highScoresLiveData. type, userId and
 * offset are shared state: loadGames builds a request from them, and the reply handler advances
 * offset. When a leaderboard comes back empty on its first page or without a result, the handler
 * switches type to SUGGESTED_GAMES and reloads. type must be set, normally through updateType,
 * before loadGames is called.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetGamesRpcRequest
import com.galvibex.android.app.client.rpc.request.GetLeaderboardForUserRpcRequest
import com.galvibex.android.app.client.rpc.request.MyGamesLeaderboardRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.client.rpc.response.GetGamesRpcResponse
import com.galvibex.android.app.client.rpc.response.MyGameLeaderboardRpcResponse
import com.galvibex.android.app.model.GameHighScore
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Inject

class GameListViewModel @Inject constructor() : BaseViewModel() {

    enum class Type {
        MY_HIGHSCORE,
        USER_HIGHSCORE,
        SUGGESTED_GAMES,
    }

    /**
     * Required when type is USER_HIGHSCORE. loadGames reads it with !! and throws if it is still
     * null.
     */
    var userId: Int? = null
    lateinit var type: Type
    val typeLiveData = MutableLiveData<Type>()
    val highScoresLiveData = MutableLiveData<ArrayList<GameHighScore>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Count of items loaded so far for the current type. Both reply paths add the number of items
     * they received.
     */
    var offset = 0
    val pageSize = 10

    companion object {
        /**
         * Parses one raw batch reply into a MyGameLeaderboardRpcResponse by round-tripping it
         * through a JSON tree. It then either posts the rankings as a page or falls back to
         * suggested games.
         */
        fun processLeaderboardResponse(viewModel: GameListViewModel, gson: Gson, response: Any){

            val myGameLeaderboardRpcResponse = gson.fromJson<MyGameLeaderboardRpcResponse>(
                gson.toJsonTree(response).asJsonObject, MyGameLeaderboardRpcResponse::class.java
            )
            if (myGameLeaderboardRpcResponse.result != null) {
                // Without any rankings on the first page, fall back to suggested games
                if (viewModel.offset == 0 && myGameLeaderboardRpcResponse.result!!.gameRankings.isEmpty()) {
                    viewModel.updateType(Type.SUGGESTED_GAMES)
                    viewModel.loadGames()
                } else {
                    // An empty page at a nonzero offset adds nothing to offset and posts an empty
                    // list.
                    viewModel.offset += myGameLeaderboardRpcResponse.result!!.gameRankings.size
                    val gameHighscores = ArrayList<GameHighScore>()
                    for (scoreRecord in myGameLeaderboardRpcResponse.result!!.gameRankings) {
                        gameHighscores.add(GameHighScore(scoreRecord.game, scoreRecord.score))
                    }
                    viewModel.highScoresLiveData.postValue(gameHighscores)
                }
            } else {
                viewModel.updateType(Type.SUGGESTED_GAMES)
                // A missing result switches to suggested games at any offset. offset is reset, so
                // suggestions start from their first page.
                viewModel.offset = 0
                viewModel.loadGames()
            }

        }
    }


    /**
     * Requests the next page for the current type, starting at offset. Results arrive
     * asynchronously through the callback below.
     */
    fun loadGames() {
        // A page shorter than pageSize means everything has been loaded
        if (offset % pageSize != 0) {
            // Example: pages of 10 and 6 give offset 16, and 16 % 10 is 6, so no request is sent.
            // Offset 20 still fetches, and so does 0.
            return
        }
        val requests = ArrayList<Any>()
        // Reading the lateinit type throws if neither updateType nor a direct assignment has set
        // it.
        when (type) {
            Type.USER_HIGHSCORE -> {
                requests.add(GetLeaderboardForUserRpcRequest(userId!!,
                    Pagination(
                        pageSize,
                        offset
                    )
                ))
            }
            Type.SUGGESTED_GAMES -> {
                requests.add(
                    GetGamesRpcRequest(
                        Pagination(pageSize, offset), null, GetGamesRpcRequest.TRENDING, null, false
                    )
                )
            }
            Type.MY_HIGHSCORE -> {
                requests.add(
                    MyGamesLeaderboardRpcRequest(Pagination(
                        pageSize,
                        offset
                    )
                    ))
            }
        }
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onError(t: Throwable) {
                MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            }

            override fun onNext(response: ArrayList<Any>) {
                // serializeNulls keeps null fields in the tree. The tree is parsed once for its id
                // and again into the typed response.
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                val gson = gsonBuilder.create()
                for (res in response) {
                    val jsonObject = gson.toJsonTree(res).asJsonObject
                    val baseRpcResponse = BaseJsonRpcResponse()
                    val responseId = gson.fromJson(jsonObject, baseRpcResponse::class.java).id
                    if (responseId == MyGamesLeaderboardRpcRequest.REQUEST_ID) {
                        processLeaderboardResponse(this@GameListViewModel, gson, res)
                    } else if (responseId == GetLeaderboardForUserRpcRequest.REQUEST_ID) {
                        processLeaderboardResponse(this@GameListViewModel, gson, res)
                    } else if (responseId == GetGamesRpcRequest.REQUEST_ID) {
                        val response = gson.fromJson(gson.toJsonTree(res).asJsonObject, GetGamesRpcResponse::class.java)
                        if (response.result != null) {
                            offset += response.result!!.games.size
                            val gameHighscores = ArrayList<GameHighScore>()
                            for (game in response.result!!.games) {
                                gameHighscores.add(GameHighScore(game, 0))
                            }
                            highScoresLiveData.postValue(gameHighscores)
                        }
                    }
                }
            }
        })
    }

    /**
     * Sets the type for both loadGames and the observers of typeLiveData, and posts false to
     * loadingLiveData. It does not touch offset.
     */
    fun updateType(type: Type) {
        this.type = type
        typeLiveData.postValue(type)
        loadingLiveData.postValue(false)
    }
}
