/*
 * Handles the server's answer to buying an item with gems in a game. It reports result 1 to
 * secondaryGameFragment on success, and result 3 on an error response or a failed call.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.utility.PrefsUtils

class PurchaseItemCallback(private val viewModel: BaseGameViewModel) :
    ApiManager.SimpleCallback<BaseJsonRpcResponse>() {

    override fun onError(t: Throwable) {
        viewModel.secondaryGameFragment?.buyItemForGemsResult(3)
    }

    override fun onNext(response: BaseJsonRpcResponse) {
        if (!response.hasError()) {

            // ApiManager stores the user's balance only after onNext: the game is told the one left after the purchase.
            response.user?.gems?.let { PrefsUtils.putIntPref(it.tokenInt, "pref_user_gems") }
            viewModel.secondaryGameFragment?.buyItemForGemsResult(1)

        } else {

            // Every error code gets the same result, 3.
            when (response.errorCode) {
                else -> {
                    viewModel.secondaryGameFragment?.buyItemForGemsResult(3)
                }
            }

        }
    }

}
