/*
 * Holds the friends list and the new-member token reward that MiningTeamLoadDataCallback writes
 * after a batched load.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.MiningFriend
import javax.inject.Inject

class MiningTeamViewModel @Inject constructor() : BaseViewModel() {
    var friends: ArrayList<MiningFriend> = arrayListOf()
    var virtualTokenReward: VirtualToken? = null
}
