/*
 * Loads the lives shop: from the shop-items response it keeps plans that are lives items with
 * supported content, stores them on the home activity, then either asks billing for their product
 * details or opens the shop sheet at once. Responses without purchase plans change nothing, and a
 * failed request is reported through boughtItemError.
 */
package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetShopItemsRpcRequest
import com.galvibex.android.app.client.rpc.response.GetShopItemsRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.ShopItem

class LivesShopItemsCallback(private val homeActivity: HomeActivity) :
    ApiManager.SimpleCallback<ArrayList<Any>>() {
    override fun onNext(objects: ArrayList<Any>) {
        homeActivity.apply {
            objects.forEach { item ->
                if (ApiHelper.getResponseId(item) == GetShopItemsRpcRequest.REQUEST_ID) {
                    val response = ApiHelper.getResponse(
                        item, GetShopItemsRpcResponse::class.java
                    )
                    if (response.result?.purchasePlans != null) {
                        val shopItems = ArrayList<ShopItem>()
                        // Kept items stay in the order the response lists them.
                        for (shopItem in response.result!!.purchasePlans) {
                            if (shopItem.isLivesType && shopItem.isSupportedContent)
                                shopItems.add(shopItem)
                        }
                        val products = HomeActivity.getItemProductList2(shopItems)
                        // Assigned in both branches, before billing is queried or the sheet is
                        // shown, and set to an empty list when no plan qualifies.
                        livesShopItems = shopItems
                        // With no product ids, billing is skipped and the sheet opens at once.
                        // Otherwise, LivesShopItemsBillingCallback receives the billing response.
                        if (products.isNotEmpty()) {
                            billingInterface.getProductsInfo(products, LivesShopItemsBillingCallback(this))
                        } else {
                            showShopBottomSheet()
                        }
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        homeActivity.boughtItemError()
    }

}
