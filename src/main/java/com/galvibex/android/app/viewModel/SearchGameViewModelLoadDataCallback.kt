/*
 * Turns the batched reply from SearchGameViewModel.loadData into SearchGameViewModel.game. Each
 * entry is converted to a JSON tree, its envelope is parsed to read the id, and a matching entry
 * is parsed again as a typed game response. Errors show a toast and leave game unchanged.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.client.rpc.response.GetGameRpcResponse
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.client.rpc.request.GetGameRpcRequest
import com.google.gson.GsonBuilder

/**
 * Reads a batch reply. Only the GetGameRpcRequest entry is used, and other ids are skipped.
 */
class SearchGameViewModelLoadDataCallback(private val model: SearchGameViewModel) :
    ApiManager.SimpleCallback<ArrayList<Any>>() {

    /**
     * The game value is not reset here, so observers keep whatever was shown before.
     */
    override fun onError(t: Throwable) {
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
    }

    override fun onNext(response: ArrayList<Any>) {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.serializeNulls()
        val gson = gsonBuilder.create()

        // An empty response list posts nothing, so game keeps its previous value.
        for (data in response) {
            var jsonObject = gson.toJsonTree(data).asJsonObject
            var jsonElement = BaseJsonRpcResponse()
            jsonElement = gson.fromJson(jsonObject, BaseJsonRpcResponse::class.java)

            when (jsonElement.id) {
                GetGameRpcRequest.REQUEST_ID -> {
                    val gameResponse = gson.fromJson(gson.toJsonTree(data).asJsonObject, GetGameRpcResponse::class.java)
                    // Posts null when either the result or its game is missing, so observers must
                    // handle null. Several matching entries post in turn, and the last one wins.
                    model.game.postValue(gameResponse.result?.game)
                }
            }
        }
    }

}
