package com.galvibex.android.app.ui.activity

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.galvibex.android.app.ui.activity.base.BillingBaseActivity

/**
 * The store's details of the lives items sold through it are attached to Home's lives items; then
 * the lives shop opens.
 */
class LivesShopItemsBillingCallback(private val homeActivity: HomeActivity) : BillingBaseActivity.BillingCallback {
    override fun productsDetail(productDetails: List<ProductDetails>) {
        val items = homeActivity.livesShopItems ?: return
        productDetails.forEach { HomeActivity.attachProductDetails(it, items) }
        homeActivity.showShopBottomSheet()
    }

    override fun purchased(billingResult: BillingResult, purchases: List<Purchase>?) {
    }

    override fun purchasedProducts(productDetails: List<Purchase>) {
    }
}
