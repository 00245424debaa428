/*
 * Loads another user's profile and game rankings for display. loadProfile sends a user request and
 * a leaderboard request for userId in one batch. The callback routes each answer by its response
 * id into the profile and highScores LiveData. Values are published with postValue, which LiveData
 * accepts from any thread.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetLeaderboardForUserRpcRequest
import com.galvibex.android.app.client.rpc.request.GetUserRpcRequest
import com.galvibex.android.app.client.rpc.response.GetUserRpcResponse
import com.galvibex.android.app.client.rpc.response.MyGameLeaderboardRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.GameHighScore
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import javax.inject.Inject

class NotMyProfileViewModel @Inject constructor() : BaseViewModel() {
    val profile = MutableLiveData<Profile>()
    val highScores = MutableLiveData<ArrayList<GameHighScore>>()

    /**
     * Must be set before loadProfile, since both requests read it when they are built; it defaults
     * to 0.
     */
    var userId = 0

    fun loadProfile() {
        val requests = ArrayList<Any>()
        requests.add(GetUserRpcRequest(userId))
        requests.add(GetLeaderboardForUserRpcRequest(userId, Pagination(3, 0)))

        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onNext(response: ArrayList<Any>) {
                for (respItem in response) {
                    val id = ApiHelper.getResponseId(respItem)
                    // The user answer is matched by a literal id and the leaderboard answer by its
                    // request class constant; answers with any other id are ignored.
                    if (id == "GET_USER") {
                        val res = ApiHelper.getResponse(respItem, GetUserRpcResponse::class.java)
                        // A missing user result posts nothing, so observers keep whatever profile
                        // they already had.
                        if (res.result != null) {
                            val profile = Profile(res.result)
                            this@NotMyProfileViewModel.profile.postValue(profile)
                        }
                    } else if (id == GetLeaderboardForUserRpcRequest.REQUEST_ID) {
                        val res = ApiHelper.getResponse(respItem, MyGameLeaderboardRpcResponse::class.java)
                        if (res.result != null) {
                            // Each ranking keeps only its game and score. mapTo fills a fresh
                            // list, so earlier scores are replaced, not added to.
                            val newHighScores = res.result!!.gameRankings.mapTo(ArrayList()) { GameHighScore(it.game, it.score) }
                            highScores.postValue(newHighScores)
                        } else {
                            // A missing leaderboard result posts an empty list, so observers see
                            // the scores cleared rather than kept.
                            highScores.postValue(ArrayList())
                        }
                    }
                }
            }

            override fun onError(t: Throwable) {
                // A failed batch only shows a toast; neither LiveData receives a value.
                MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            }
        })
    }
}
