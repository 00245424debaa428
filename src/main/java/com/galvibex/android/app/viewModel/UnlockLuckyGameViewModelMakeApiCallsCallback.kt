/*
 * Turns the batch reply to the unlock request into a success or failed call on the view model's
 * stored Callback, and shows a network-error toast when the call itself fails.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.LuckyGameUnlockRpcRequest
import com.galvibex.android.app.client.rpc.response.LuckyGameSpinRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

class UnlockLuckyGameViewModelMakeApiCallsCallback(
    val model: UnlockLuckyGameViewModel
) : ApiManager.SimpleCallback<ArrayList<Any>>() {
    override fun onNext(response: ArrayList<Any>) {
        // Entries whose id is not the unlock request id are skipped; an error inside the matching
        // entry means failed, anything else means success.
        response.forEach {
            when (ApiHelper.getResponseId(it)) {
                LuckyGameUnlockRpcRequest.REQUEST_ID -> {
                    val unlockResponse = ApiHelper.getResponse(it, LuckyGameSpinRpcResponse::class.java)
                    unlockResponse.apply {
                        if (hasError()) {
                            model.callback?.failed()
                        } else {
                            model.callback?.success()
                        }
                    }
                }
            }
        }
    }

    /**
     * The stored Callback is not called here, so a caller waiting on success or failed hears
     * neither.
     */
    override fun onError(t: Throwable) {
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
    }

}
