/*
 * Loads what a user can claim (lottos, raffles, daily check-in state and unclaimed activities) and
 * handles the answers to claim requests, all through one batched JSON-RPC call. loadData builds
 * the standard batch, while makeApiCalls accepts any batch and routes each response item by its id
 * to a handler that fills a plain field or posts to a LiveData. Plain fields are meant to be read
 * once loadingState turns false, and LiveData fields carry one-off claim results. The check-in
 * claim handler reads dailyCheckinBannerState, so a check-in information response must be handled
 * before it.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.ClaimActivityRpcRequest
import com.galvibex.android.app.client.rpc.request.ClaimLottoRpcRequest
import com.galvibex.android.app.client.rpc.request.DailyCheckinClaimRpcRequest
import com.galvibex.android.app.client.rpc.request.DailyCheckinGetInformationRpcRequest
import com.galvibex.android.app.client.rpc.request.DrawGetWinnersRpcRequest
import com.galvibex.android.app.client.rpc.request.GetActivitiesRpcRequest
import com.galvibex.android.app.client.rpc.request.GetAllLottosRpcRequest
import com.galvibex.android.app.client.rpc.request.GetRafflesRpcRequest
import com.galvibex.android.app.client.rpc.response.ClaimActivitiesRpcResponse
import com.galvibex.android.app.client.rpc.response.ClaimLottoRpcResponse
import com.galvibex.android.app.client.rpc.response.DailyCheckinClaimRpcResponse
import com.galvibex.android.app.client.rpc.response.DailyCheckinGetInformationRpcResponse
import com.galvibex.android.app.client.rpc.response.GetActivitiesRpcResponse
import com.galvibex.android.app.client.rpc.response.GetAllLottosRpcResponse
import com.galvibex.android.app.client.rpc.response.GetDrawRpcResponse
import com.galvibex.android.app.client.rpc.response.GetRafflesRpcResponse
import com.galvibex.android.app.compose.view.DailyCheckinBannerState
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.Activity
import com.galvibex.android.app.model.ClaimedReward
import com.galvibex.android.app.model.DailyCheckinDay
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.Lotto
import com.galvibex.android.app.model.LottoClaimedReward
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.Raffle
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import javax.inject.Inject

/**
 * Plain vars are replaced by handlers and read by the UI; the LiveData fields notify observers
 * when a claim result or draw arrives.
 */
class ClaimingViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Set by the check-in claim handler to the banner's current day, after that day has the
     * claimed rewards added; null if no banner state was loaded yet.
     */
    var dailyCheckinDay: DailyCheckinDay? = null
    var chosenBonusNumber: Int = 0
    var lottoReward: LottoClaimedReward? = null
    var dailyCheckinBannerState: DailyCheckinBannerState? = null
    /**
     * Both claim lists are swapped for the server's list, not merged into it; a response with a
     * null result keeps the previous list.
     */
    var lottosToClaim: ArrayList<Lotto> = ArrayList()
    var rafflesToClaim: ArrayList<Raffle> = ArrayList()
    var chosenNumbers: ArrayList<Int> = ArrayList()
    val lottoResult: MutableLiveData<Lotto> = MutableLiveData()
    val drawWinners: MutableLiveData<Draw> = MutableLiveData()
    val claimedReward: MutableLiveData<ClaimedReward> = MutableLiveData()
    /**
     * A val that is cleared and refilled in place, so anything holding this list sees the new
     * contents without being handed a new reference.
     */
    val claimableActivities: ArrayList<Activity> = ArrayList()

    fun loadData() {
        // Raised before sending and lowered by makeApiCalls, either on error or after every
        // response item is handled.
        loadingState.postValue(true)
        val requests = ArrayList<BaseJsonRpcRequest>()

        requests.add(GetAllLottosRpcRequest())
        requests.add(GetRafflesRpcRequest())
        requests.add(DailyCheckinGetInformationRpcRequest())
        requests.add(GetActivitiesRpcRequest(Pagination(100, 0)))

        makeApiCalls(requests)
    }

    /**
     * Response items with an id that matches no branch are skipped. Items are handled in the order
     * they come back, which matters where one handler reads state written by another.
     */
    fun makeApiCalls(requests: ArrayList<BaseJsonRpcRequest>) {
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            // On failure every field keeps its previous value; only the loading flag and a toast
            // change.
            override fun onError(t: Throwable) {
                loadingState.postValue(false)
                MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            }

            override fun onNext(response: ArrayList<Any>) {
                for (responseItem in response) {
                    val responseId = ApiHelper.getResponseId(responseItem)

                    when (responseId) {
                        GetRafflesRpcRequest.REQUEST_ID -> {
                            val rpcResponse = ApiHelper.getResponse(responseItem, GetRafflesRpcResponse::class.java)
                            if (rpcResponse.result != null) {
                                rafflesToClaim = rpcResponse.result!!.supportedToClaimReward
                            }
                        }
                        GetAllLottosRpcRequest.REQUEST_ID -> {
                            val rpcResponse = ApiHelper.getResponse(responseItem, GetAllLottosRpcResponse::class.java)
                            if (rpcResponse.result != null) {
                                lottosToClaim = rpcResponse.result!!.toClaimReward
                            }
                        }
                        DailyCheckinGetInformationRpcRequest.REQUEST_ID -> {
                            val rpcResponse = ApiHelper.getResponse(responseItem, DailyCheckinGetInformationRpcResponse::class.java)
                            if (rpcResponse.result != null) {
                                // Both onboarding flags read the same preference; the second is
                                // true only when today's check-in is still unclaimed and that
                                // preference is true.
                                val onboardingShownBefore = PrefsUtils.isDailyCheckinOnboarding()
                                val onboardingShouldBeShown = !rpcResponse.result!!.claimedToday && PrefsUtils.isDailyCheckinOnboarding()
                                // Picks the day whose id equals the current streak, e.g. streak 3
                                // selects the day with id 3; no match leaves day null.
                                val day = rpcResponse.result!!.dailyCheckinDays.find { it.id == rpcResponse.result!!.streak }
                                // True when the premium-until time lies in the future, e.g. one
                                // hour ahead gives a positive millisecond count and so true.
                                val premiumShouldBeShown = DateUtils.getMillisUntil(rpcResponse.user?.premiumUntilTimestamp) > 0L
                                dailyCheckinBannerState = DailyCheckinBannerState(onboardingShownBefore, onboardingShouldBeShown, day, premiumShouldBeShown, rpcResponse.result!!.nextClaimAvailableTimestamp)
                            }
                        }
                        DailyCheckinClaimRpcRequest.REQUEST_ID -> {
                            val rpcResponse = ApiHelper.getResponse(responseItem, DailyCheckinClaimRpcResponse::class.java)
                            // Reuses the day object held by the banner state, so the added rewards
                            // also show through dailyCheckinBannerState.day; if the banner state
                            // is null, no rewards are added.
                            dailyCheckinDay = dailyCheckinBannerState?.day
                            if (dailyCheckinDay != null) {
                                dailyCheckinDay!!.addRewardsToAssetPacks(rpcResponse.result?.rewards)
                            }
                        }
                        GetActivitiesRpcRequest.REQUEST_ID -> {
                            val rpcResponse = ApiHelper.getResponse(responseItem, GetActivitiesRpcResponse::class.java)
                            // Cleared first so activities absent from this response disappear; a
                            // null result or list leaves it empty.
                            claimableActivities.clear()
                            // Keeps only unclaimed activities of the six kinds checked below;
                            // claimed ones and every other kind are dropped.
                            rpcResponse.result?.activities?.forEach {
                                if (it.activityKind() == Activity.Companion.Type.MINING && !it.isClaimed) {
                                    claimableActivities.add(it)
                                }
                                if (it.activityKind() == Activity.Companion.Type.DRAW_WINNER && !it.isClaimed) {
                                    claimableActivities.add(it)
                                }
                                if (it.activityKind() == Activity.Companion.Type.DRAW_SECONDARY_WINNER && !it.isClaimed) {
                                    claimableActivities.add(it)
                                }
                                if (it.activityKind() == Activity.Companion.Type.DRAW_NO_WINNER && !it.isClaimed) {
                                    claimableActivities.add(it)
                                }
                                if (it.activityKind() == Activity.Companion.Type.LEADERBOARD_FINISHED && !it.isClaimed) {
                                    claimableActivities.add(it)
                                }
                                if (it.activityKind() == Activity.Companion.Type.REFERRAL && !it.isClaimed) {
                                    claimableActivities.add(it)
                                }
                            }
                        }
                        ClaimActivityRpcRequest.REQUEST_ID -> {
                            val rpcResponse = ApiHelper.getResponse(responseItem, ClaimActivitiesRpcResponse::class.java)
                            // Only LEADERBOARD_FINISHED activities post a reward, pairing that
                            // activity's asset packs with the response-wide rewards. LiveData
                            // postValue keeps only the newest pending value, so with several such
                            // activities an observer may receive just the last.
                            rpcResponse.result?.activities?.forEach {
                                if (it.activityKind() == Activity.Companion.Type.LEADERBOARD_FINISHED) {
                                    claimedReward.postValue(ClaimedReward(it.rewards.assetPacks, rpcResponse.result?.rewards))
                                }
                            }
                        }
                        ClaimLottoRpcRequest.REQUEST_ID -> {
                            val rpcResponse = ApiHelper.getResponse(responseItem, ClaimLottoRpcResponse::class.java)
                            if (rpcResponse.result != null) {
                                // Lowered here as well as after the loop; a claim with a null
                                // result leaves the flag up until the loop finishes.
                                loadingState.postValue(false)
                                // These fields are assigned before lottoResult is posted, so an
                                // observer reacting to it reads the new numbers and reward.
                                chosenBonusNumber = rpcResponse.result!!.chosenBonusNumber
                                chosenNumbers = rpcResponse.result!!.chosenNumbers
                                lottoReward = rpcResponse.result!!.reward
                                lottoResult.postValue(rpcResponse.result!!.lotto)
                                // Stores the new ticket count and money in cents; the non-null
                                // assertions throw if the response lacks user, tickets or money.
                                prefsHelper.saveInt(rpcResponse.user?.tickets!!.tokenInt, "pref_user_tickets")
                                prefsHelper.saveInt(rpcResponse.user?.money!!.tokenCentsInt, "pref_user_usd_cents")
                            }
                        }
                        DrawGetWinnersRpcRequest.REQUEST_ID -> {
                            val rpcResponse = ApiHelper.getResponse(responseItem, GetDrawRpcResponse::class.java)
                            // Posts only when there is at least one winner; an empty or null
                            // winner list posts nothing.
                            if (rpcResponse.result != null && rpcResponse.result!!.winners?.isNotEmpty() == true) {
                                // Winners and the user's ranking are copied onto the draw so
                                // observers get everything in one Draw object.
                                rpcResponse.result!!.draw.winners = rpcResponse.result!!.winners
                                rpcResponse.result!!.draw.myRanking = rpcResponse.result!!.myRanking
                                drawWinners.postValue(rpcResponse.result!!.draw)
                            }
                        }
                    }
                }
                // Runs after all items, including batches where nothing matched, so the loading
                // indicator always clears on success.
                loadingState.postValue(false)
            }
        })
    }
}
