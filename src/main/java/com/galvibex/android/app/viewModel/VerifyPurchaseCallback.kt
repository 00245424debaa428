/*
 * Handles the batch sent by BaseGameViewModel.verifyPurchases. Each verify response tells
 * gameFragment of success or failure, and the missions response refreshes the lives count in
 * gameLiveData. The loading state is cleared at the end, and also after a failed call.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.client.rpc.request.VerifyPurchaseRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.client.rpc.response.GetCurrentLevelMissionsRpcResponse
import com.galvibex.android.app.helper.ApiHelper

class VerifyPurchaseCallback(private val viewModel: BaseGameViewModel) :
    ApiManager.SimpleCallback<ArrayList<Any>>() {

    override fun onError(t: Throwable) {
        viewModel.gameFragment?.boughtItemError()
        viewModel.loadingState.postValue(false)
    }

    override fun onNext(response: ArrayList<Any>) {
        // Responses are matched by id, so their order in the batch does not matter. With several
        // purchases, gameFragment is told once per verify response.
        for (obj in response) {
            when (ApiHelper.getResponseId(obj)) {
                VerifyPurchaseRpcRequest.REQUEST_ID -> {
                    val baseJsonRpcResponse = ApiHelper.getResponse(obj, BaseJsonRpcResponse::class.java)

                    // The pending token is cleared on any verify response, success or error, so
                    // the same purchase can be sent again later.
                    viewModel.purchaseToken = ""
                    if (!baseJsonRpcResponse.hasError()) {
                        viewModel.gameFragment?.boughtItem()
                    } else {
                        when (baseJsonRpcResponse.errorCode) {
                            else  -> viewModel.gameFragment?.boughtItemError()
                        }
                    }
                }

                GetCurrentLevelMissionsRpcRequest.REQUEST_ID -> {
                    val result = ApiHelper.getResponse(
                        obj,
                        GetCurrentLevelMissionsRpcResponse::class.java
                    ).result
                    // Lives are updated only when the missions response has a result.
                    result?.let { viewModel.gameLiveData.lives = it.lives }
                }
            }
        }
        viewModel.loadingState.postValue(false)
    }

}
