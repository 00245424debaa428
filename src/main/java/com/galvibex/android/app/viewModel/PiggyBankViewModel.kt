/*
 * Holds piggy bank settings and a ticket count, filled by PiggyBankApiCallback once the
 * single-request batch from makeApiCalls answers; until then they stay null and 0.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.GetPiggyBankInfoRpcRequest
import com.galvibex.android.app.model.PiggyBankSettings
import javax.inject.Inject

class PiggyBankViewModel @Inject constructor() : BaseViewModel() {
    var settings: PiggyBankSettings? = null
    var piggyBankTickets = 0

    fun makeApiCalls() {
        apiService.makeBatchCall(arrayListOf<BaseJsonRpcRequest>(GetPiggyBankInfoRpcRequest()), PiggyBankApiCallback(this))
    }
}
