/*
 * Play Billing setup and calls for activities: onCreate builds a BillingClient and starts its
 * connection, and billingInterface is the entry point for buying a product, querying product
 * details and querying in-app purchases. Every billingInterface call stores its BillingCallback in
 * billingCallback. BillingResponseHandler reads that shared field when the billing library
 * answers, so only the most recent caller receives results. buyProduct also records
 * selectedProduct, which the handler uses to match purchase updates.
 */
package com.galvibex.android.app.ui.activity.base

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams

@StabilityInferred(parameters = 0)
abstract class BillingBaseActivity : NetworkActivity() {

    /**
     * Set only by buyProduct and kept after the flow ends; the handler compares purchase product
     * ids against it and reads its one-time offer price for revenue tracking.
     */
    var selectedProduct: ProductDetails? = null
    var billingClient: BillingClient? = null
    /**
     * Overwritten by each billingInterface call, so if a second query starts before the first
     * answer arrives, both answers go to the second callback.
     */
    var billingCallback: BillingCallback? = null

    interface BillingInterface {
        fun buyProduct(product: ProductDetails, callback: BillingCallback)
        fun getProductsInfo(products: ArrayList<QueryProductDetailsParams.Product>, callback: BillingCallback)
        fun getPurchasedProducts(callback: BillingCallback)
    }

    interface BillingCallback {
        fun purchased(billingResult: BillingResult, purchases: List<Purchase>?)
        fun purchasedProducts(productDetails: List<Purchase>)
        fun productsDetail(productDetails: List<ProductDetails>)
    }

    // Handler
    val billingListener = BillingResponseHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // billingListener is registered as the purchases-updated listener here, which is why it is
        // created as a field before onCreate runs.
        billingClient = BillingClient.newBuilder(this)
            .setListener(billingListener)
            .enablePendingPurchases()
            .build()

        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val responseCode = billingResult.responseCode
            }
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    // Implementation
    val billingInterface = object : BillingInterface {

        // The outcome is not returned; it arrives later through
        // billingListener.onPurchasesUpdated, which reads the selectedProduct and billingCallback
        // stored below.
        override fun buyProduct(product: ProductDetails, callback: BillingCallback) {

            selectedProduct = product
            billingCallback = callback

            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // The activity hosts the purchase screen; if billingClient is null the call is skipped
            // and no callback ever fires.
            billingClient?.launchBillingFlow(this@BillingBaseActivity, billingFlowParams)
        }

        // An empty product list returns at once without storing the callback or querying, so
        // productsDetail is never called for it.
        override fun getProductsInfo(products: ArrayList<QueryProductDetailsParams.Product>, callback: BillingCallback) {
        // querying product info with callback
            if (products.isNotEmpty()) {
                billingCallback = callback
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build()
                billingClient?.queryProductDetailsAsync(queryProductDetailsParams, billingListener)
            }
        }

        override fun getPurchasedProducts(callback: BillingCallback) {
            // querying products info
            billingCallback = callback
            // Only in-app product purchases are queried; the answer is delivered to
            // billingListener.onQueryPurchasesResponse.
            billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP, billingListener)
        }
    }
}
