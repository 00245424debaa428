/*
 * Holds a game screen's purchase state and drives Google Play purchase checks. Billing results
 * arrive through purchased and purchasedProducts and pass to verifyPurchases. That method sends
 * the server one batch that holds the verify requests and a request for the current level
 * missions. VerifyPurchaseCallback then tells gameFragment the outcome and updates gameLiveData.
 * LoadInGamePurchaseCallback sets shopItems, and productsDetail attaches store details to those
 * items.
 */
package com.galvibex.android.app.viewModel

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.client.rpc.request.VerifyPurchaseRpcRequest
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.ui.activity.base.BillingBaseActivity
import com.galvibex.android.app.ui.fragment.NewGameFragment
import com.galvibex.android.app.utility.game.GameApiInterface
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import org.greenrobot.eventbus.EventBus

abstract class BaseGameViewModel : BaseViewModel(),
    BillingBaseActivity.BillingCallback, GameApiInterface {

    var billingInterface: BillingBaseActivity.BillingInterface? = null

    lateinit var gameController: GameController

    var gameFragment: NewGameFragment? = null

    var secondaryGameFragment: NewGameFragment? = null

    var shopItems = ArrayList<ShopItem>()

    val gameLiveData = GameLiveData()

    /**
     * When the view model is destroyed, gameLiveData is unregistered from the default EventBus, so
     * the bus no longer delivers events to it.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(gameLiveData)
    }

    /**
     * Holds the token of the first purchase in the batch now being verified, and is empty when
     * none is pending. VerifyPurchaseCallback clears it when a verify response arrives.
     */
    var purchaseToken: String = ""

    /**
     * Each verify request is sent with this value, which starts as the request's default.
     */
    var placeInGame: String = VerifyPurchaseRpcRequest.PLACE_IN_GAME_DEFAULT

    /**
     * Built anew on each read from the shop items whose gemsCount is positive, in shopItems order.
     * It is a fresh list, so changing it does not touch shopItems.
     */
    val gemItems: ArrayList<ShopItem>
        get() {
            val result = ArrayList<ShopItem>()
            for (item in shopItems) {
                if (item.gemsCount > 0) {
                    result.add(item)
                }
            }
            return result
        }

    /**
     * Does nothing for an empty list. Only the first purchase's token is compared with the pending
     * one, so a repeated callback for the same purchase is dropped instead of being verified
     * twice.
     */
    fun verifyPurchases(purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            loadingState.postValue(true)

            if (purchases.isNotEmpty()) {
                // The same token is still being verified
                if (purchaseToken == purchases[0].purchaseToken) {
                    return
                }
                purchaseToken = purchases[0].purchaseToken
            }

            // The batch holds one verify request per purchase and a missions request at the end. A
            // purchase whose request cannot be built, for example one with no products, is logged
            // and left out, while the others are still sent.
            val requests = ArrayList<Any>()
            for (purchase in purchases) {
                try {
                    requests.add(
                        VerifyPurchaseRpcRequest(
                            purchaseToken = purchase.purchaseToken,
                            sku = purchase.products[0],
                            placeInGame = placeInGame
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            requests.add(GetCurrentLevelMissionsRpcRequest())
            ApiManager.makeApiCall(
                apiService.batchDifferentRequest(requests),
                VerifyPurchaseCallback(this)
            )
        }
    }

    /**
     * Each store detail goes to the first shop item whose Google product id matches. Details with
     * no matching item are ignored, and items with no match keep what they had.
     */
    override fun productsDetail(productDetails: List<ProductDetails>) {
        for (detail in productDetails) {
            for (item in shopItems) {
                if (item.productId.google == detail?.productId) {
                    item.productDetails = detail
                    break
                }
            }
        }
    }

    /**
     * A null purchase list leads to no verification, whatever the billing result.
     */
    override fun purchased(billingResult: BillingResult, list: List<Purchase>?) {
        list?.let {
            verifyPurchases(list)
        }
    }

    /**
     * Only purchases already acknowledged are passed on. If none are, verifyPurchases gets an
     * empty list and does nothing.
     */
    override fun purchasedProducts(purchases: List<Purchase>) {
        val verifyPurchases: MutableList<Purchase> = mutableListOf()
        for (purchase in purchases) {
            if (purchase.isAcknowledged) {
                verifyPurchases.add(purchase)
            }
        }
        verifyPurchases(verifyPurchases)
    }

}
