/*
 * Applies one page of games to PlayPrizesSecondViewModel. The games answer sets endReached,
 * advances loadedCount and appends the games; then loading is cleared and the fragment is told. On
 * error only a toast is shown and loading is cleared, so a later call asks for the same offset
 * again.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetGamesRpcRequest
import com.galvibex.android.app.client.rpc.response.GetGamesRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

class PlayPrizesSecondApiCallback(
    private val viewModel: PlayPrizesSecondViewModel
) : ApiManager.SimpleCallback<ArrayList<Any>>() {

    override fun onNext(response: ArrayList<Any>) {
        for (respItem in response) {
            val id = ApiHelper.getResponseId(respItem)
            when (id) {
                GetGamesRpcRequest.REQUEST_ID -> {
                    val res = ApiHelper.getResponse(respItem, GetGamesRpcResponse::class.java)
                    // With no result nothing changes, so loadedCount stays put and the next
                    // request repeats this offset.
                    if (res.result != null) {
                        // A page shorter than the page size means there is nothing more to load
                        viewModel.endReached =
                            res.result!!.games.size < viewModel.pageSize
                        // For example, with pageSize 20, loadedCount 20 and 13 games returned,
                        // endReached becomes true and loadedCount becomes 33.
                        viewModel.loadedCount += res.result!!.games.size
                        viewModel.games.addAll(res.result!!.games)
                    }
                }
            }
        }
        viewModel.loading = false
        // loading is already false here, so a fragment that asks for the next page from loaded()
        // is not turned away by getGames's loading check.
        viewModel.fragment?.loaded()
        viewModel.loading = false
    }


    override fun onError(t: Throwable) {
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
        viewModel.loading = false
    }
}
