/*
 * Picks the draws result out of a batch RPC response and publishes it to the state flow passed in.
 */
package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetDrawsRpcRequest
import com.galvibex.android.app.client.rpc.response.GetDrawsRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.Draw
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Only updates drawState (Home's, or the game screen's for its signpost); request errors are ignored and nothing is shown.
 */
class WeeklyDrawCallback(private val drawState: MutableStateFlow<Draw?>) : ApiManager.SimpleCallback<ArrayList<Any>>() {
    override fun onError(t: Throwable) {
    }

    override fun onNext(response: ArrayList<Any>) {
        for (item in response) {
            val responseId = ApiHelper.getResponseId(item)
            // Items from other requests in the same batch are skipped.
            if (responseId == GetDrawsRpcRequest.REQUEST_ID) {
                val autocompleteResponse = ApiHelper.getResponse(item, GetDrawsRpcResponse::class.java)
                // Only a list of exactly one draw is stored. None, several or a missing result
                // leave drawState unchanged rather than clearing it.
                if (autocompleteResponse?.result?.draws != null && autocompleteResponse.result?.draws?.size == 1) {
                    try {
                        drawState.value = autocompleteResponse.result?.draws?.get(0)!!
                    } catch (e: Exception) {
                        // A failure here is logged, and the previous value is kept.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
