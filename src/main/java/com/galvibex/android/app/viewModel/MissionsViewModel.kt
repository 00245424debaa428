package com.galvibex.android.app.viewModel

import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.ui.bottom_sheet.MissionsBottomSheetFragment
import javax.inject.Inject

class MissionsViewModel @Inject constructor() : BaseViewModel() {
    /**
     * loaded() is called on it after each successful load; while it is null, nothing is notified.
     */
    var bottomSheet: MissionsBottomSheetFragment? = null
    var quests: ArrayList<Quest> = arrayListOf()
    var ticketReward = 0
    var extraQuestsAvailable = false

    interface Callback {
        fun loaded()
    }
}
