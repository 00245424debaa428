/*
 * Handles the batched response for a draw bottom sheet: an enter-draw answer replaces the view
 * model's draw and, when the app-wide draw is that same draw, refreshes it as well. It then tells
 * the sheet to refresh; a network error shows a toast and never notifies the sheet.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.EnterDrawRpcRequest
import com.galvibex.android.app.client.rpc.response.GetDrawRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

class DrawViewModelApiCallback(private val model: DrawViewModel) : ApiManager.SimpleCallback<ArrayList<Any>>() {
    override fun onError(t: Throwable) {
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
    }

    override fun onNext(response: ArrayList<Any>) {
        for (responseItem in response) {
            val responseId = ApiHelper.getResponseId(responseItem)
            when (responseId) {
                EnterDrawRpcRequest.REQUEST_ID -> {
                    val rpcResponse = ApiHelper.getResponse(responseItem, GetDrawRpcResponse::class.java)
                    if (rpcResponse.result != null) {
                        // Replaces the model's draw object with the server's copy instead of
                        // updating it in place.
                        model.draw = rpcResponse.result?.draw!!
                        val appDraw = AppController.draw
                        // Matching by id keeps a different draw held app-wide from being
                        // overwritten.
                        if (appDraw != null && model.draw.id == appDraw.id) {
                            AppController.draw = model.draw
                        }
                    }
                }
            }
        }
        // Called after the loop whether or not any item matched, so the sheet refreshes even when
        // nothing changed.
        model.bottomSheet?.loaded()
    }
}
