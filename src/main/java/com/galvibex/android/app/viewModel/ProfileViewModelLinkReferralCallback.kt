/*
 * Callback whose success and error handlers both do nothing, so any reply it receives leaves app
 * state unchanged.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse

class ProfileViewModelLinkReferralCallback : ApiManager.SimpleCallback<BaseJsonRpcResponse>() {

    override fun onError(t: Throwable) {
    }

    override fun onNext(response: BaseJsonRpcResponse) {
    }

}
