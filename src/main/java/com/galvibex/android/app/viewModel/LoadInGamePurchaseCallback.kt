/*
 * Turns the shop items response in a batch into the game's shopItems. It then asks billing for
 * store details of the items that carry a Google product id.
 */
package com.galvibex.android.app.viewModel

import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetShopItemsRpcRequest
import com.galvibex.android.app.client.rpc.response.GetShopItemsRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.ShopItem

class LoadInGamePurchaseCallback(private val viewModel: BaseGameViewModel) :
    ApiManager.SimpleCallback<ArrayList<Any>>() {

    /**
     * A failed call leaves shopItems unchanged and sends no billing query.
     */
    override fun onError(t: Throwable) {}

    override fun onNext(response: ArrayList<Any>) {
        for (obj in response) {
            when (ApiHelper.getResponseId(obj)) {
                GetShopItemsRpcRequest.REQUEST_ID -> {
                    val getShopItemsResponse =
                        ApiHelper.getResponse(obj, GetShopItemsRpcResponse::class.java)

                    // A response without purchase plans changes nothing, so the earlier shopItems
                    // stay.
                    if (getShopItemsResponse.result?.purchasePlans != null) {
                        val supportedItems = ArrayList<ShopItem>()

                        for (item in getShopItemsResponse.result!!.purchasePlans) {
                            // Only supported items are kept. An internal item needs an internal
                            // price, and an external one needs a Google product id.
                            if (item.isSupportedContent) {
                                if (item.isInternal) {
                                    if (item.hasInternalPrice()) {
                                        supportedItems.add(item)
                                    }
                                }
                                if (item.isExternal) {
                                    if (!TextUtils.isEmpty(item.productId.google)) {
                                        supportedItems.add(item)
                                    }
                                }
                            }
                        }

                        // Every kept item with a Google product id is queried as an in-app
                        // product, whether it is internal or external. Internal items without an
                        // id stay in shopItems but are not queried.
                        val products = ArrayList<QueryProductDetailsParams.Product>()
                        for (item in supportedItems) {
                            if (!TextUtils.isEmpty(item.productId.google)) {
                                products.add(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(item.productId.google!!)
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build()
                                )
                            }
                        }

                        // shopItems is replaced before the query, because viewModel is passed as
                        // the callback and its productsDetail matches the returned details against
                        // shopItems. If billingInterface is null, no query is made.
                        viewModel.shopItems = supportedItems

                        viewModel.billingInterface?.getProductsInfo(products, viewModel)
                    }
                }
            }
        }
    }
}
