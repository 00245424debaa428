package com.galvibex.android.app.viewModel

import com.galvibex.android.app.model.PiggyBankSettings
import javax.inject.Inject

/**
 * PiggyBankApiCallback fills this in; settings stays null until a piggy bank result has arrived.
 */
class PiggyBankViewModel @Inject constructor() : BaseViewModel() {
    var settings: PiggyBankSettings? = null
    var piggyBankTickets = 0
}
