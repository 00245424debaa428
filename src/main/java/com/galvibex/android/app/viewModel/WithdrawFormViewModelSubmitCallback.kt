/*
 * Reports the outcome of a withdrawal submission: any reply posts completed, while a failure
 * clears loading and either shows a toast chosen by the server error code or, for one code, posts
 * submitFailed instead.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.exceptions.RpcClientException
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

class WithdrawFormViewModelSubmitCallback(
    val model: WithdrawFormViewModel
) : ApiManager.SimpleCallback<BaseJsonRpcResponse>() {

    override fun onError(t: Throwable) {
        model.loadingState.postValue(false)
        if (t is RpcClientException) {
            // Server error codes returned for a withdrawal request
            when (t.code) {
                -32602 -> {
                    MessageUtils.showToastMessage(Utility.getString(R.string.msg_error_withdraw_4))
                }
                1035 -> {
                    MessageUtils.showToastMessage(Utility.getString(R.string.msg_error_withdraw_1))
                }
                1061 -> {
                    MessageUtils.showToastMessage(Utility.getString(R.string.msg_error_withdraw_2))
                }
                1084 -> {
                    // No toast for this code; it is reported only through submitFailed.
                    model.submitFailed.postValue(true)
                }
                else -> MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            }
        } else {
            MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
        }
    }

    /**
     * The body is not inspected, so any successful reply counts as a completed withdrawal.
     */
    override fun onNext(response: BaseJsonRpcResponse) {
        model.loadingState.postValue(false)
        model.completed.postValue(true)
    }

}
