/*
 * Picks the voucher entry out of a batch reply by its id and posts its vouchers to
 * VouchersViewModel, or an empty list when the result or its list is missing. A failed call shows
 * a network-error toast and posts nothing.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetVouchersRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.client.rpc.response.GetVouchersRpcResponse
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import com.google.gson.GsonBuilder

class VouchersViewModelLoadDataCallback(
    val model: VouchersViewModel
) : ApiManager.SimpleCallback<ArrayList<Any>>() {

    override fun onNext(response: ArrayList<Any>) {
        // A Gson that keeps nulls is built anew for each reply and serves both parses below.
        val builder = GsonBuilder()
        builder.serializeNulls()

        val gson = builder.create()

        response.forEach {
            // Each entry becomes a JSON tree and is parsed twice: first as the base response only
            // to read its id, then as the typed voucher response.
            val baseResponse = gson.fromJson(
                gson.toJsonTree(it).asJsonObject,
                BaseJsonRpcResponse::class.java
            )

            when (baseResponse.id) {
                GetVouchersRpcRequest.REQUEST_ID -> {
                    val explicitResponse = gson.fromJson(
                        gson.toJsonTree(it).asJsonObject,
                        GetVouchersRpcResponse::class.java
                    )

                    explicitResponse.result?.vouchers?.let { vouchers ->
                        vouchers.size
                        model.vouchers.postValue(vouchers)
                    } ?: apply { model.vouchers.postValue(arrayListOf()) }
                }
            }
        }
    }

    override fun onError(t: Throwable) {
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
    }

}
