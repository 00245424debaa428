/*
 * Holds the unlock level and the current draw that HowToWinTicketsLoadDataCallback fills in from a
 * server reply.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.UnlockLevel
import javax.inject.Inject

class HowToWinTicketsViewModel @Inject constructor() : BaseViewModel() {
    var unlockLevel: UnlockLevel? = null
    var draw: Draw? = null
}
