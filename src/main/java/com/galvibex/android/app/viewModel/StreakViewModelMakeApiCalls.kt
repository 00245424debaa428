/*
 * Sends a check-in batch and copies each response into the streak view model's fields, matching
 * responses by id rather than by position, then tells the bottom sheet once the whole batch is
 * handled. A network error only shows a toast, leaving the fields unchanged and the sheet
 * unnotified. Responses are applied in the order the list holds them, so a later information
 * response overwrites what an earlier claim response set.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.DailyCheckinClaimRpcRequest
import com.galvibex.android.app.client.rpc.request.DailyCheckinGetInformationRpcRequest
import com.galvibex.android.app.client.rpc.response.DailyCheckinClaimRpcResponse
import com.galvibex.android.app.client.rpc.response.DailyCheckinGetInformationRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility

fun StreakViewModel.makeApiCalls(request: ArrayList<BaseJsonRpcRequest>) {
    apiService.makeBatchCall(request, object : ApiManager.SimpleCallback<ArrayList<Any>>() {
        override fun onError(t: Throwable) {
            MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
        }

        override fun onNext(response: ArrayList<Any>) {
            response.forEach {
                when (ApiHelper.getResponseId(it)) {
                    DailyCheckinGetInformationRpcRequest.REQUEST_ID -> {
                        ApiHelper.getResponse(it, DailyCheckinGetInformationRpcResponse::class.java).also { infoResponse ->
                            infoResponse.result?.let {
                                dailyCheckinDays = it.dailyCheckinDays
                                streak = it.streak
                                claimedToday = it.claimedToday
                                nextClaimTimestamp = it.nextClaimAvailableTimestamp
                                // premium is true only when DateUtils reports a positive time left
                                // until premiumUntilTimestamp.
                                premium = DateUtils.getMillisUntil(infoResponse.user?.premiumUntilTimestamp) > 0L
                                premiumUntilTimestamp = infoResponse.user?.premiumUntilTimestamp
                                if (dailyCheckinDays.size > 1) {
                                    // Sorted in place by ascending id, so the list order follows
                                    // the ids whatever order the server sent.
                                    dailyCheckinDays.sortBy { it.id }
                                }

                                if (claimedToday) {
                                    PrefsUtils.putStringPref("daily_checkin_claim_timestamp", nextClaimTimestamp)
                                }
                            }
                        }
                    }
                    DailyCheckinClaimRpcRequest.REQUEST_ID -> {
                        ApiHelper.getResponse(it, DailyCheckinClaimRpcResponse::class.java).also {
                            // Uses the days and streak from an earlier information load: with
                            // streak 3, the day whose id is 3 gets the rewards and streak becomes
                            // 4; with no days loaded, claimedDay is null.
                            claimedDay = dailyCheckinDays.firstOrNull { it.id == streak }
                            claimedDay?.addRewardsToAssetPacks(it.result?.rewards)
                            claimedToday = true
                            streak++
                        }
                    }
                }
            }
            bottomSheet?.dataLoaded()
        }
    })
}
