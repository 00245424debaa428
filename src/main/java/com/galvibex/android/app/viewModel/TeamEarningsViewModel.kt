/*
 * Holds the tickets claimed from squad rewards and whether a claim is running.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData

class TeamEarningsViewModel : BaseViewModel() {
    var ticketsReward = 0
    var claiming = false
    val claimResult = MutableLiveData<Boolean>()
}
