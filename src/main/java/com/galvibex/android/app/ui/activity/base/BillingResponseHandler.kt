/*
 * Routes the billing library's asynchronous answers back to the activity's current
 * billingCallback. Product detail and purchase query results are passed through unchanged,
 * whatever their response code. Purchase updates are forwarded only when one of them has the
 * activity's selectedProduct id as its first product. Purchase updates are then reported to
 * AppsFlyer with a revenue value taken from the selected product's price.
 */
package com.galvibex.android.app.ui.activity.base

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.galvibex.android.app.utility.AppsFlyerUtils

class BillingResponseHandler constructor(
    activity: BillingBaseActivity
) : PurchasesUpdatedListener, PurchasesResponseListener, ProductDetailsResponseListener {

    val activity: BillingBaseActivity = activity

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        activity.billingCallback?.productsDetail(productDetailsList) //callback
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: List<Purchase>) {
        activity.billingCallback?.purchasedProducts(purchasesList) //callback
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {

        // Example: with selectedProduct id "coins_100", a list holding a purchase whose first
        // product is "coins_100" is forwarded whole, including any other purchases in it; a null
        // list or one with no match skips the callback.
        if ((purchases?.filter{ it?.products?.get(0) == activity.selectedProduct?.productId})?.isNotEmpty() == true) {
            activity.billingCallback?.purchased(billingResult, purchases)
        }

        // AppsFlyer track
        try {
            // Tracking does not depend on the match above, only on a non-empty list and a selected
            // product; an empty list makes get(0) throw, which the catch below absorbs. Revenue
            // example: priceAmountMicros 1990000 gives 1.99; missing offer details give 0.0 and
            // currency "?".
            if (purchases?.get(0) != null && activity.selectedProduct != null) {
                AppsFlyerUtils.trackPurchase(
                    activity,
                    // Product id
                    purchases[0].products[0],
                    // Product type
                    "inapp",
                    // Revenue
                    (activity.selectedProduct?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L) / 1000000.0,
                    // Currency code
                    activity.selectedProduct?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "?"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
