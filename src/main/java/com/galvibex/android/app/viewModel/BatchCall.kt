package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest

/**
 * Sends the requests as one batch and hands the responses to the callback on the main thread.
 */
fun ApiNewService.makeBatchCall(requests: ArrayList<BaseJsonRpcRequest>, callback: ApiManager.Callback<ArrayList<Any>>) {
    ApiManager.makeApiCall(batchDifferentRequest(requests), callback)
}
