/*
 * Handles the reply to a buy-internal-item request for the home screen. It reads only responses
 * whose id matches the buy request, and when one carries a purchased item it shows the shop dialog
 * for that item and refreshes the play tab. A failed call is reported through boughtItemError.
 */
package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BuyInternalItemRpcRequest
import com.galvibex.android.app.client.rpc.response.BuyInternalItemRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.ui.fragment.dialog.BuyItemFromShopDialogFragment

class BuyInternalItemCallback(private val homeActivity :HomeActivity) : ApiManager.SimpleCallback<ArrayList<Any>>() {
    override fun onNext(objects: ArrayList<Any>) {
        homeActivity.apply {
            objects.forEach { item ->
                if (ApiHelper.getResponseId(item) == BuyInternalItemRpcRequest.REQUEST_ID) {
                    val response = ApiHelper.getResponse(
                        item, BuyInternalItemRpcResponse::class.java
                    )
                    // A response without a purchased item is passed over, so no dialog opens and
                    // the play tab is not refreshed.
                    if (response.result?.purchasedItem != null) {
                        val dialogFragment = BuyItemFromShopDialogFragment.newInstance(response.result?.purchasedItem!!, this, true)
                        dialogFragment.show(supportFragmentManager, BuyItemFromShopDialogFragment.TAG)
                        refreshPlayFragment()
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        homeActivity.boughtItemError()
    }

}
