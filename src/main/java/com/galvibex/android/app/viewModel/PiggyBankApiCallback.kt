/*
 * Handles the batch answer for PiggyBankViewModel. It copies the settings and ticket count from
 * the matching piggy bank response into the view model, then posts false to its loadingState. On
 * error it shows a network toast.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetPiggyBankInfoRpcRequest
import com.galvibex.android.app.client.rpc.response.PiggyBankRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

class PiggyBankApiCallback(
    private val viewModel: PiggyBankViewModel
) : ApiManager.SimpleCallback<ArrayList<Any>>() {

    override fun onNext(response: ArrayList<Any>) {
        for (respItem in response) {
            val id = ApiHelper.getResponseId(respItem)
            if (id == GetPiggyBankInfoRpcRequest.REQUEST_ID) {
                val res = ApiHelper.getResponse(respItem, PiggyBankRpcResponse::class.java)
                // Without a result, the view model keeps its previous settings and tickets.
                if (res.result != null) {
                    viewModel.settings = res.result!!.settings
                    viewModel.piggyBankTickets = res.result!!.piggyBankTickets
                }
            }
        }
        // Posted after the loop whatever the answers held, so loading ends even when no matching
        // response arrived.
        viewModel.loadingState.postValue(false)
    }


    override fun onError(t: Throwable) {
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
    }
}
