/*
 * Response handler for ad-action logging that ignores both the response and the error, logging
 * only an empty debug message.
 */
package com.galvibex.android.app.helper

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import timber.log.Timber

class LogAdActionCallback : ApiManager.SimpleCallback<BaseJsonRpcResponse>() {

    override fun onNext(response: BaseJsonRpcResponse) {
        Timber.d("")
    }

    override fun onError(t: Throwable) {
        Timber.d("")
    }
}
