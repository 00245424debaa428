/*
 * Handles the server's answer to buying an extra life in a game. The answer goes to
 * gameController.getExtraLife as true on success and false on an error response. An error response
 * or a failed call also makes secondaryGameFragment report result 3.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse

class BuyExtraLifeCallback(private val viewModel: BaseGameViewModel) :
    ApiManager.SimpleCallback<BaseJsonRpcResponse>() {

    override fun onError(t: Throwable) {
        viewModel.secondaryGameFragment?.buyItemForGemsResult(3)
    }

    override fun onNext(response: BaseJsonRpcResponse) {
        if (!response.hasError()) {

            viewModel.gameController.getExtraLife(true)

        } else {

            viewModel.gameController.getExtraLife(false)

            when (response.errorCode) {
                else -> {
                    viewModel.secondaryGameFragment?.buyItemForGemsResult(3)
                }
            }

        }
    }

}
