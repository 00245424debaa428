/*
 * Converts loosely typed JSON-RPC results into typed objects by round-tripping them through Gson,
 * and sends a batch of requests whose raw results are posted to LiveData. Results from makeApiCall
 * arrive as ArrayList<Any>, so callers pass each element to getResponse or getResponseId to read
 * it.
 */
package com.galvibex.android.app.helper

import androidx.lifecycle.MutableLiveData

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import com.google.gson.GsonBuilder

class ApiHelper {

    companion object {

        /**
         * The element must serialize to a JSON object, since asJsonObject throws for arrays or
         * primitives; serializeNulls keeps null fields in the tree.
         */
        fun <T> getResponse(it: Any, responseClass: Class<T>): T {
            val gson = GsonBuilder().serializeNulls().create()
            val obj = gson.toJsonTree(it).asJsonObject
            val output: T = gson.fromJson(obj, responseClass)
            return output
        }

        /**
         * Reads only the id, which lets a caller match a batch result to its request before
         * converting it fully.
         */
        fun getResponseId(it: Any): String? {
            val gson = GsonBuilder().serializeNulls().create()
            val obj = gson.toJsonTree(it).asJsonObject
            var baseResponse = BaseJsonRpcResponse()
            baseResponse = gson.fromJson(obj, BaseJsonRpcResponse::class.java)
            return baseResponse.id
        }

        fun makeApiCall(apiService: ApiNewService, batchRequest: ArrayList<BaseJsonRpcRequest>, responses: MutableLiveData<ArrayList<Any>>) {
            ApiManager.makeApiCall(apiService.batchDifferentRequest(batchRequest), callback = object : ApiManager.SimpleCallback<ArrayList<Any>>() {
                override fun onNext(response: ArrayList<Any>) {
                    // postValue lets this callback run off the main thread; observers receive the
                    // whole batch list at once.
                    responses.postValue(response)
                }

                override fun onError(t: Throwable) {
                    // A failure only shows a toast, so the LiveData keeps its previous value.
                    MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
                }
            })
        }
    }

}
