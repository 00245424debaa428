/*
 * Drives a lucky-game screen by loading check-in data and the list of lucky games in one batched
 * call, picking which game to show, and sending spin requests whose results update local balances
 * and the shown game. Both network calls handle their batch reply with identical code, dispatching
 * each item by its response id, so any of the three response types is processed wherever it
 * arrives. Results reach the UI only through the LiveData fields, posted from the callbacks with
 * postValue. The busy flag is set by spin and cleared on network errors or an empty spin result. A
 * rewarded ad that pays out triggers another spin through adObserver.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.DailyCheckinGetInformationRpcRequest
import com.galvibex.android.app.client.rpc.request.LuckyGameGetAllRpcRequest
import com.galvibex.android.app.client.rpc.request.LuckyGameSpinRpcRequest
import com.galvibex.android.app.client.rpc.response.DailyCheckinGetInformationRpcResponse
import com.galvibex.android.app.client.rpc.response.LuckyGameGetAllRpcResponse
import com.galvibex.android.app.client.rpc.response.LuckyGameSpinRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.luckyGame.LuckyGame
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

import javax.inject.Inject

class WofViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Holds supported games only, in server order; it is replaced wholesale on each get-all
     * response and patched in place after each spin.
     */
    val luckyGames: ArrayList<LuckyGame> = arrayListOf()

    /**
     * Current check-in streak, copied from the check-in response; it stays 0 until one arrives.
     */
    var streak: Int = 0
    /**
     * Game the screen shows; null when the server returns no supported game.
     */
    val currentGame: MutableLiveData<LuckyGame?> = MutableLiveData()
    val spinResult: MutableLiveData<LuckyGameSpinRpcResponse.Result> = MutableLiveData()
    /**
     * Entry cost that spin announces before its request goes out, and only for money and ticket
     * tokens.
     */
    val entryToken: MutableLiveData<VirtualToken> = MutableLiveData()
    /**
     * True from the start of spin until an error or an empty spin result clears it; a successful
     * spin does not clear it here.
     */
    var busy: Boolean = false
    /**
     * Number of check-in days; it is 14 until a check-in response replaces it with the size of its
     * day list.
     */
    var checkinDayCount = 14

    /**
     * Requests check-in information and all lucky games in a single batch; each reply item is
     * matched by id, so the order of items in the reply does not matter.
     */
    fun loadInitialData() {
        val requests = ArrayList<Any>()
        requests.add(DailyCheckinGetInformationRpcRequest())
        requests.add(LuckyGameGetAllRpcRequest())

        ApiManager.makeApiCall(
            apiService.batchDifferentRequest(requests),
            object : ApiManager.SimpleCallback<ArrayList<Any>>() {
                override fun onError(t: Throwable) {
                    // On failure only the toast and the busy reset happen; the list and the
                    // LiveData keep their previous values.
                    MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
                    busy = false
                }

                override fun onNext(response: ArrayList<Any>) {
                    for (resp: Any in response) {
                        val responseId = ApiHelper.getResponseId(resp)

                        if (responseId == LuckyGameGetAllRpcRequest.REQUEST_ID) {
                            val getAllRpcResponse =
                                ApiHelper.getResponse(resp, LuckyGameGetAllRpcResponse::class.java)
                            // A missing result leaves the current list and the shown game
                            // untouched.
                            if (getAllRpcResponse.result != null) {


                                // Unsupported games are filtered out here, so every index into
                                // luckyGames refers to a supported game.
                                luckyGames.clear()
                                getAllRpcResponse.result?.luckyGames?.forEach {
                                    if (it.isSupported()) luckyGames.add(it)
                                }

                                // The default is the first game, overridden by a game flagged
                                // main; if several are flagged, the last one wins because the loop
                                // runs over every game.
                                var gameToDisplay: LuckyGame? =
                                    if (luckyGames.isNotEmpty()) luckyGames[0] else null
                                luckyGames.forEach {
                                    if (it.main) gameToDisplay = it
                                }

                                if (gameToDisplay == null) {
                                    currentGame.postValue(null)
                                    // continue moves on to the next batch item and skips the
                                    // re-selection below.
                                    continue
                                }

                                // When a game is already shown, a game with the same id in the
                                // fresh list takes precedence over the main one, so a refresh
                                // keeps the user on the same game. Example: list [A id 3, B id 7
                                // main] with shown id 3 posts A; with shown id 9 it posts B.
                                if (currentGame.value?.id != null) {
                                    luckyGames.forEach {
                                        if (it.id == currentGame.value?.id) {
                                            gameToDisplay = it
                                            return@forEach
                                        }
                                    }
                                }

                                currentGame.postValue(gameToDisplay)
                            }
                            continue
                        }
                        if (responseId == DailyCheckinGetInformationRpcRequest.REQUEST_ID) {
                            val checkinRpcResponse =
                                ApiHelper.getResponse(
                                    resp,
                                    DailyCheckinGetInformationRpcResponse::class.java
                                )
                            if (checkinRpcResponse.result != null) {
                                // Uses the size of the dailyCheckinDays list as the day count; an
                                // empty list gives 0.
                                checkinDayCount = checkinRpcResponse.result!!.dailyCheckinDays.size
                                streak = checkinRpcResponse.result!!.streak
                            }
                            continue
                        }
                        if (responseId == LuckyGameSpinRpcRequest.REQUEST_ID) {
                            val spinRpcResponse =
                                ApiHelper.getResponse(resp, LuckyGameSpinRpcResponse::class.java)
                            if (spinRpcResponse.result != null) {
                                val result: LuckyGameSpinRpcResponse.Result? =
                                    spinRpcResponse.result
                                run {
                                    var index = -1
                                    // Finds the position of the spun game by id; with no match the
                                    // index stays -1 and the local list is left as it is.
                                    luckyGames.forEachIndexed { i, luckyGame ->
                                        if (luckyGame.id == result?.luckyGame?.id) index = i
                                    }
                                    if (index != -1) {
                                        // This local shadows the entryToken LiveData; it is the
                                        // entry cost of the stored game, read before that game is
                                        // replaced.
                                        val entryToken =
                                            luckyGames[index].user.entryVirtualToken
                                        luckyGames.forEach {
                                            if (it.user.entryVirtualTokenBalance != null) {
                                                // Every game whose entry balance is in the same
                                                // currency gets the cost deducted. Example: a
                                                // balance of 5,000,000 micro tokens and a cost of
                                                // 1,000,000 leave 4,000,000 on each matching game. A
                                                // null cost subtracts 0, and the current amount must
                                                // be non-null.
                                                if (entryToken?.currency?.id == it.user.entryVirtualTokenBalance?.currency?.id) {
                                                    it.user.entryVirtualTokenBalance?.amountMicroToken =
                                                        (it.user.entryVirtualTokenBalance?.amountMicroToken!!) - (entryToken?.amountMicroToken
                                                            ?: 0L)
                                                }
                                            }
                                        }
                                        // Replaced only after the deduction, so the cost comes
                                        // from the pre-spin copy.
                                        luckyGames[index] = spinRpcResponse.result!!.luckyGame
                                    }
                                    // Applied to the result's game before posting, so observers of
                                    // currentGame receive the adjusted game.
                                    result?.luckyGame?.removeFreeSpinsReward(result.rewards)
                                    currentGame.postValue(result?.luckyGame)
                                    // spinResult is posted after currentGame; busy stays true on
                                    // this path.
                                    spinResult.postValue(spinRpcResponse.result)
                                }
                            } else {
                                // An empty spin result ends the busy state here, since no result
                                // will be posted.
                                busy = false
                            }
                        }
                    }
                }
            })
    }

    /**
     * Starts one spin of the shown game by marking busy, announcing the entry cost where it
     * applies, and then sending a one-item batch whose reply is handled the same way as in
     * loadInitialData.
     */
    fun spin() {
        busy = true
        // Only money and ticket entry tokens are announced before the spin
        currentGame.value?.user?.entryVirtualToken?.let {
            when (it.type) {
                Token.Type.MONEY, Token.Type.TICKET -> {
                    this.entryToken.postValue(it)

                }
                else -> {}
            }
        }

        val requests = ArrayList<Any>()
        // With no game shown, the request is built with id 0.
        requests.add(LuckyGameSpinRpcRequest(currentGame.value?.id ?: 0))

        ApiManager.makeApiCall(
            apiService.batchDifferentRequest(requests),
            object : ApiManager.SimpleCallback<ArrayList<Any>>() {
                // A network failure clears busy so the user can try again; entryToken has already
                // been posted by then.
                override fun onError(t: Throwable) {
                    MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
                    busy = false
                }

                override fun onNext(response: ArrayList<Any>) {
                    for (resp: Any in response) {
                        val responseId = ApiHelper.getResponseId(resp)
                        // Get-all and check-in items are handled here as well, matching
                        // loadInitialData, in case the batch reply carries them.
                        if (responseId == LuckyGameGetAllRpcRequest.REQUEST_ID) {
                            val getAllRpcResponse =
                                ApiHelper.getResponse(resp, LuckyGameGetAllRpcResponse::class.java)
                            if (getAllRpcResponse.result != null) {


                                luckyGames.clear()
                                getAllRpcResponse.result?.luckyGames?.forEach {
                                    if (it.isSupported()) luckyGames.add(it)
                                }

                                var gameToDisplay: LuckyGame? =
                                    if (luckyGames.isNotEmpty()) luckyGames[0] else null
                                luckyGames.forEach {
                                    if (it.main) gameToDisplay = it
                                }

                                if (gameToDisplay == null) {
                                    currentGame.postValue(null)
                                    continue
                                }

                                if (currentGame.value?.id != null) {
                                    luckyGames.forEach {
                                        if (it.id == currentGame.value?.id) {
                                            gameToDisplay = it
                                            return@forEach
                                        }
                                    }
                                }

                                currentGame.postValue(gameToDisplay)
                            }
                            continue
                        }
                        if (responseId == DailyCheckinGetInformationRpcRequest.REQUEST_ID) {
                            val checkinRpcResponse =
                                ApiHelper.getResponse(
                                    resp,
                                    DailyCheckinGetInformationRpcResponse::class.java
                                )
                            if (checkinRpcResponse.result != null) {
                                checkinDayCount = checkinRpcResponse.result!!.dailyCheckinDays.size
                                streak = checkinRpcResponse.result!!.streak
                            }
                            continue
                        }
                        if (responseId == LuckyGameSpinRpcRequest.REQUEST_ID) {
                            val spinRpcResponse =
                                ApiHelper.getResponse(resp, LuckyGameSpinRpcResponse::class.java)
                            if (spinRpcResponse.result != null) {
                                val result: LuckyGameSpinRpcResponse.Result? =
                                    spinRpcResponse.result
                                run {
                                    var index = -1
                                    // Index search by id, where the last match wins and -1 means
                                    // the spun game is not in the list.
                                    luckyGames.forEachIndexed { i, luckyGame ->
                                        if (luckyGame.id == result?.luckyGame?.id) index = i
                                    }
                                    if (index != -1) {
                                        val entryToken =
                                            luckyGames[index].user.entryVirtualToken
                                        luckyGames.forEach {
                                            if (it.user.entryVirtualTokenBalance != null) {
                                                // Deducts from every game whose balance uses the
                                                // token's currency, by the same arithmetic as in
                                                // loadInitialData.
                                                if (entryToken?.currency?.id == it.user.entryVirtualTokenBalance?.currency?.id) {
                                                    it.user.entryVirtualTokenBalance?.amountMicroToken =
                                                        (it.user.entryVirtualTokenBalance?.amountMicroToken!!) - (entryToken?.amountMicroToken
                                                            ?: 0L)
                                                }
                                            }
                                        }
                                        // The server's copy of the spun game replaces the stored
                                        // one after the deduction.
                                        luckyGames[index] = spinRpcResponse.result!!.luckyGame
                                    }
                                    result?.luckyGame?.removeFreeSpinsReward(result.rewards)
                                    currentGame.postValue(result?.luckyGame)
                                    spinResult.postValue(spinRpcResponse.result)
                                }
                            } else {
                                // busy is cleared only when the result is empty; after a
                                // successful spin it is still true when this callback ends.
                                busy = false
                            }
                        }
                    }
                }
            })
    }


    /**
     * Watches the rewarded video state. A completed reward unregisters the observer and spins, a
     * non-reward only unregisters, and any other state leaves it listening. Once removed, it must
     * be added again for the next ad.
     */
    val adObserver = object : Observer<RewardedVideoHelper.State> {
        override fun onChanged(it: RewardedVideoHelper.State) {
            if (it == RewardedVideoHelper.State.REWARDED) {
                // Removing itself first means this observer starts at most one spin per
                // registration.
                AppController.rewardedVideoHelper!!.state.removeObserver(this)
                spin()
            }
            if (it == RewardedVideoHelper.State.NOT_REWARDED) {
                AppController.rewardedVideoHelper!!.state.removeObserver(this)
            }
        }
    }
}
