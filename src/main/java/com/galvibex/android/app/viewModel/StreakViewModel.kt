/*
 * Holds the daily check-in state shown by the streak bottom sheet. loadData and claim only build
 * request batches and pass them to makeApiCalls, whose callback fills these fields and then tells
 * bottomSheet.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.DailyCheckinClaimRpcRequest
import com.galvibex.android.app.client.rpc.request.DailyCheckinGetInformationRpcRequest
import com.galvibex.android.app.model.DailyCheckinDay
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment
import javax.inject.Inject

class StreakViewModel @Inject constructor() : BaseViewModel() {
    var claimedDay: DailyCheckinDay? = null
    var streak = 0
    var claimedToday = false
    var premium = false
    var nextClaimTimestamp: String? = null
    var premiumUntilTimestamp: String? = null
    /**
     * Notified through dataLoaded after each successful batch; while it is null, nothing is
     * notified.
     */
    var bottomSheet: StreakBottomSheetFragment? = null
    var dailyCheckinDays = ArrayList<DailyCheckinDay>()

    /**
     * Fetches the current check-in days, streak and claim status.
     */
    fun loadData() {
        makeApiCalls(arrayListOf<BaseJsonRpcRequest>(DailyCheckinGetInformationRpcRequest()))
    }

    /** Claims today's gift, then reads the days again as they stand after the claim. */
    fun claim() {
        makeApiCalls(arrayListOf(DailyCheckinClaimRpcRequest(), DailyCheckinGetInformationRpcRequest()))
    }

    interface Callback {
        fun dataLoaded()
    }
}
