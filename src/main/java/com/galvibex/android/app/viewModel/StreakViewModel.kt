package com.galvibex.android.app.viewModel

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
    var bottomSheet: StreakBottomSheetFragment? = null
    var dailyCheckinDays = ArrayList<DailyCheckinDay>()

    interface Callback {
        fun dataLoaded()
    }
}
