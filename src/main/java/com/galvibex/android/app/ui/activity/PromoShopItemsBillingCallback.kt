/*
 * Receives billing product details for promo shop items, passes each detail with the shared list
 * to attachProductDetails, sorts the list by one-time price and hands it to the promo callback.
 * Purchase notifications are ignored.
 */
package com.galvibex.android.app.ui.activity

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.ui.activity.base.BillingBaseActivity
import kotlin.jvm.internal.Ref

class PromoShopItemsBillingCallback(
    private val shopItems: Ref.ObjectRef<ArrayList<ShopItem>>,
    private val callback: HomeActivity.PromoShopItemsCallback,
    private val homeActivity: HomeActivity,
) : BillingBaseActivity.BillingCallback {
    override fun productsDetail(productDetails: List<ProductDetails>) {
        homeActivity.apply {
            productDetails.forEach { productDetail ->
                HomeActivity.attachProductDetails(productDetail, shopItems.element)
            }
        }
        // Items without one-time offer details sort as price 0, ahead of all priced items; for
        // example 2000000, none and 990000 micros end up ordered as none, 990000, 2000000.
        shopItems.element.sortWith(compareBy { it.productDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L })
        callback.onPromoShopItemsLoaded(shopItems.element)
    }

    override fun purchased(billingResult: BillingResult, purchases: List<Purchase>?) {
    }

    override fun purchasedProducts(productDetails: List<Purchase>) {

    }
}
