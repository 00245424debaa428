/*
 * Loads the shop's purchase plans from the server, groups them by type into sorted ribbon sections
 * for the shop list, and sends store purchases to the server for verification. loadShopItems fills
 * items and, when any plan is sold through Google Play, asks billingInterface for product details.
 * Those details come back through productsDetail, which attaches them to matching items before
 * turning loading off. getList should run after that step, because it drops external items that
 * still lack details and records the adsEndIndex, gemsEndIndex and premiumPassIndex positions of
 * the list it returns. Store purchases arrive through purchased or purchasedProducts and go to
 * verifyPurchase, whose outcome, like that of buyInternalItem, reaches callback.
 */
package com.galvibex.android.app.viewModel

import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.view_type.common.SpaceViewType
import com.galvibex.android.app.adapter.view_type.shop.ItemInShopBigViewType
import com.galvibex.android.app.adapter.view_type.shop.ItemInShopViewType
import com.galvibex.android.app.adapter.view_type.shop.ItemsInShopViewType
import com.galvibex.android.app.adapter.view_type.shop.RibbonsTitleViewType
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BuyInternalItemRpcRequest
import com.galvibex.android.app.client.rpc.request.GetShopItemsRpcRequest
import com.galvibex.android.app.client.rpc.request.VerifyPurchaseRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.client.rpc.response.GetShopItemsRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.ui.activity.base.BillingBaseActivity
import com.galvibex.android.app.ui.fragment.ShopFragment
import com.galvibex.android.app.utility.Utility
import java.util.ConcurrentModificationException
import javax.inject.Inject

/**
 * Shop view model that fetches and stores shop items and provides a list of view types for the
 * shop adapter.
 *
 * View model implements [BillingBaseActivity.BillingCallback] to receive product details and
 * purchases, which are then verified on the server.
 */
class ShopViewModel @Inject constructor() : BaseViewModel(), BillingBaseActivity.BillingCallback {

    /**
     * Receives boughtItem and boughtItemError after verification and is handed to every item view
     * type built in buildRibbonSection; while null, results are dropped.
     */
    var callback: ItemInShopViewType.Callback? = null
    /**
     * Used by loadShopItems to query Play product details; while null, no query is made, so
     * productsDetail is not called for that load and loading is not turned off.
     */
    var billingInterface: BillingBaseActivity.BillingInterface? = null
    /**
     * Passed to each ribbon title view type built in buildRibbonSection.
     */
    var fragment: ShopFragment? = null

    /**
     * Position in the last list from getList where the ads section ends and the gems section
     * begins; it keeps its previous value if getList returns before the ribbon step.
     */
    var adsEndIndex = 0
    /**
     * Position where the gems section ends and the lives section begins.
     */
    var gemsEndIndex = 0
    /**
     * Position of the premium pass title row: the section starts with a spacer at result.size, so
     * the title sits one after it. It is only updated when premium pass items exist, so it can
     * keep a value from an earlier call.
     */
    var premiumPassIndex = 0

    /**
     * Replaced wholesale by loadShopItems and narrowed by getList; productsDetail writes product
     * details into these same objects.
     */
    var items: ArrayList<ShopItem> = ArrayList()
    /**
     * Token of the first purchase in the batch being verified; another batch with the same first
     * token is ignored until a server response clears it.
     */
    var lastPurchaseToken = ""

    /**
     * Sent with every VerifyPurchaseRpcRequest.
     */
    var placement = VerifyPurchaseRpcRequest.PLACE_SHOP_DEFAULT

    /**
     * Returns an empty list when nothing is loaded; otherwise the sections come in order: special
     * offers, premium pass when present, ads, gems and lives.
     */
    fun getList(context: Context): ArrayList<ViewType<*>> {
        val result = ArrayList<ViewType<*>>()
        if (items.isEmpty()) {
            return result
        } else {
            // drop external items without loaded product details
            items = items.filter { !it.isExternal || it.productDetails != null } as ArrayList<ShopItem>
            var special = ArrayList<ShopItem>()
            val ads = ArrayList<ShopItem>()
            val gems = ArrayList<ShopItem>()
            val lives = ArrayList<ShopItem>()
            val premiumPass = ArrayList<ShopItem>()

            // Infinite lives share the lives ribbon; unsupported or missing types are left out of
            // every section.
            for (item in items) {
                when (item.type) {
                    ShopItem.Type.COMBINATION -> special.add(item)
                    ShopItem.Type.ADS -> ads.add(item)
                    ShopItem.Type.GEMS -> gems.add(item)
                    ShopItem.Type.LIVES -> lives.add(item)
                    ShopItem.Type.PREMIUM_PASS -> premiumPass.add(item)
                    ShopItem.Type.UNSUPPORTED, null -> {
                    }
                    ShopItem.Type.INFINITE_LIVES -> lives.add(item)
                }
            }

            // Gems count outweighs the ads-free period: 50 gems with 1 month and 2 days give 50 *
            // 1000000 + 33 = 50000033, so the period only separates items with equal gem counts.
            fun getPrice(item: ShopItem): Int {
                return if (item.disabledAdsPeriod == null) {
                    item.gemsCount
                } else {
                    item.gemsCount * 1000000 + (item.disabledAdsPeriod!!.years * 365 + item.disabledAdsPeriod!!.months * 31 + item.disabledAdsPeriod!!.days)
                }
            }

            // Sort SPECIAL_OFFERS by gems price
            if (special.size > 1) {
                special.sortWith(Comparator { o1, o2 ->
                    compareValues(
                        getPrice(o1),
                        getPrice(o2)
                    )
                })
            }

            // Sort GEMS by gems count
            if (gems.size > 1) {
                gems.sortWith(Comparator { o1, o2 -> compareValues(o1.gemsCount, o2.gemsCount) })
            }

            // Sort LIVES by lives count
            if (lives.size > 1) {
                lives.sortWith(Comparator { o1, o2 -> compareValues(o1.livesCount, o2.livesCount) })
            }

            // Approximates a period in days with 365-day years and 31-day months: 1 year 2 months
            // gives 365 + 62 = 427. Items with no period count as 0 and sort first.
            fun getDuration(item: ShopItem): Int {
                return if (item.disabledAdsPeriod == null) {
                    0
                } else {
                    item.disabledAdsPeriod!!.years * 365 + item.disabledAdsPeriod!!.months * 31 + item.disabledAdsPeriod!!.days
                }
            }

            // Sort ADS by duration
            if (ads.size > 1) {
                ads.sortWith(Comparator { o1, o2 ->
                    compareValues(
                        getDuration(o1),
                        getDuration(o2)
                    )
                })
            }

            // Sort SPECIAL_OFFERS by gems count
            if (special.size > 1) {
                // sortWith is stable, so this pass orders by gemsCount while items with equal
                // counts keep the order from the price sort above.
                special.sortWith(Comparator { o1, o2 ->
                    compareValues(
                        o1.gemsCount,
                        o2.gemsCount
                    )
                })
            }

            // Offers that disable ads are hidden when ads are already disabled
            val withoutDisabledAds = ArrayList<ShopItem>()
            // Filtering runs after sorting, so the remaining offers keep their order.
            if (Utility.areAdsDisabled()) {
                for (item in special) {
                    if (!item.hasDisabledAds()) {
                        withoutDisabledAds.add(item)
                    }
                }
                special = withoutDisabledAds
            }

            // Build ribbons
            try {
                // An empty non-ads list yields an empty section, so a missing category adds no
                // rows.
                result.addAll(
                    buildRibbonSection(RibbonsTitleViewType.Type.SPECIAL_OFFERS, special, false)
                )

                if (premiumPass.isNotEmpty()) {
                    premiumPassIndex = result.size + 1
                    result.addAll(
                        buildRibbonSection(RibbonsTitleViewType.Type.PREMIUM_PASS, premiumPass, false)
                    )
                }

                // The ads section is the only one that shows its title even with no items; its
                // title offers show-more only when ads are disabled.
                result.addAll(
                    buildRibbonSection(RibbonsTitleViewType.Type.ADS, ads, hasShowMoreAds = true)
                )
                adsEndIndex = result.size
                result.addAll(buildRibbonSection(RibbonsTitleViewType.Type.GEMS, gems, false))
                gemsEndIndex = result.size
                result.addAll(buildRibbonSection(RibbonsTitleViewType.Type.LIVES, lives, false))

                return result
            } catch (e: ConcurrentModificationException) {
                // The partly built list is still returned, and the index fields may reflect only
                // the sections added before the exception.
                e.printStackTrace()
            }

            return result
        }
    }

    /**
     * Builds a ribbon section: a title, promo items as big items and the rest as one row of items.
     *
     * @param hasShowMoreAds show more link is available on the title
     */
    private fun buildRibbonSection(
        type: RibbonsTitleViewType.Type,
        list: ArrayList<ShopItem>,
        hasShowMoreAds: Boolean
    ): ArrayList<ViewType<*>> {
        // Promo items become big cards above the row and the rest share one row; an item whose
        // promo check throws NullPointerException goes to neither.
        val topItems = ArrayList<ShopItem>()
        val bottomItems = ArrayList<ShopItem>()

        list.forEach {
            try {
                if (it.promo) {
                    topItems.add(it)
                } else {
                    bottomItems.add(it)
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        val section = ArrayList<ViewType<*>>()
        // A non-empty section gets a 40dp spacer and a title; with ads disabled the ads section
        // stops after its title.
        if (list.isNotEmpty()) {
            section.add(SpaceViewType(heightDp = 40))
            section.add(
                RibbonsTitleViewType(
                    type,
                    fragment,
                    hasShowMoreAds && Utility.areAdsDisabled())
            )
            if (type == RibbonsTitleViewType.Type.ADS) {
                // Ads are already disabled, only the title is shown
                if (Utility.areAdsDisabled()) return section
            }

            section.add(SpaceViewType(heightDp = 16))
            topItems.forEach {
                section.add(ItemInShopBigViewType(it, callback))
            }
            // The row is added even when every item is promo and bottomItems is empty.
            section.add(ItemsInShopViewType(bottomItems, callback))
        } else if (type == RibbonsTitleViewType.Type.ADS) {
            // An empty ads list still gets its spacer and title, so the ads ribbon appears whether
            // or not offers exist.
            section.add(SpaceViewType(heightDp = 40))
            section.add(
                RibbonsTitleViewType(
                    type,
                    fragment,
                    hasShowMoreAds && Utility.areAdsDisabled())
            )
        }
        return section
    }

    fun loadShopItems() {
        // Turned off here when no Play products need details, or in productsDetail once details
        // arrive.
        loadingState.postValue(true)

        val shopItemsRpcRequest = GetShopItemsRpcRequest("shop")
        val request = ArrayList<Any>()

        request.add(shopItemsRpcRequest)
        ApiManager.makeApiCall(
            apiService.batchDifferentRequest(request),
            object : ApiManager.SimpleCallback<ArrayList<Any>>() {
                override fun onError(t: Throwable) {
                }

                override fun onNext(t: ArrayList<Any>) {
                    for (element in t) {
                        // Responses in the batch are matched by request id; any other id is
                        // ignored.
                        when (ApiHelper.getResponseId(element)) {
                            GetShopItemsRpcRequest.REQUEST_ID -> {
                                val response =
                                    ApiHelper.getResponse(element, GetShopItemsRpcResponse::class.java)
                                // A response without plans leaves items and the loading flag
                                // unchanged.
                                if (response.result?.purchasePlans == null) {
                                    continue
                                }

                                val list = ArrayList<ShopItem>()

                                for (it in response.result!!.purchasePlans) {
                                    // Keeps plans whose content and price are supported and that
                                    // either carry an internal price or have a Google Play product
                                    // id.
                                    if (it.isSupportedContent && it.isSupportedPrice) {
                                        if (it.isInternal && it.hasInternalPrice()) {
                                            list.add(it)
                                        }

                                        if (it.isExternal && !TextUtils.isEmpty(it.productId.google)) {
                                            list.add(it)
                                        }
                                    }
                                }

                                // Each Play product id is queried as a one-time in-app product.
                                val listOfProducts = ArrayList<QueryProductDetailsParams.Product>()
                                for (item in list) {
                                    if (item.isExternal && !TextUtils.isEmpty(item.productId.google)) {
                                        listOfProducts.add(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(item.productId.google!!)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()
                                        )
                                    }
                                }

                                // items is set before the query so productsDetail can find matches
                                // in it.
                                items = list

                                if (listOfProducts.isNotEmpty()) {
                                    billingInterface?.getProductsInfo(listOfProducts, this@ShopViewModel)
                                } else {
                                    loadingState.postValue(false)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Buys the item with its internal price; the outcome reaches callback through
     * BuyInternalItemCallback.
     */
    fun buyInternalItem(item: ShopItem) {
        val request = ArrayList<Any>()
        request.add(BuyInternalItemRpcRequest(item.id))
        ApiManager.makeApiCall(apiService.batchDifferentRequest(request), BuyInternalItemCallback(this))
    }

    fun verifyPurchase(purchaseList: List<Purchase>) {
        // An empty list returns before the loading flag is set.
        if (purchaseList.isEmpty()) {
            return
        }

        loadingState.postValue(true)
        if (purchaseList.isNotEmpty()) {
            // Only the first purchase's token is compared, so a repeat delivery of the same batch
            // is dropped while its verification is pending.
            if (lastPurchaseToken == purchaseList[0].purchaseToken) return
            lastPurchaseToken = purchaseList[0].purchaseToken
        }

        val request = ArrayList<Any?>()
        for (purchase in purchaseList) {
            try {
                // Each purchase is verified with its first product id; a purchase with an empty
                // product list throws, is caught and is left out of the batch.
                request.add(
                    VerifyPurchaseRpcRequest(
                        purchase.purchaseToken, purchase.products[0], placement
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        ApiManager.makeApiCall(
            apiService.batchDifferentRequest(request),
            object : ApiManager.SimpleCallback<ArrayList<Any>>() {
                override fun onError(t: Throwable) {
                    callback?.boughtItemError()
                    loadingState.postValue(false)
                }

                override fun onNext(t: ArrayList<Any>) {
                    for (element in t) {
                        when (ApiHelper.getResponseId(element)) {
                            VerifyPurchaseRpcRequest.REQUEST_ID -> {
                                val response =
                                    ApiHelper.getResponse(element, BaseJsonRpcResponse::class.java)

                                // Any verify response clears the token, so a later batch with the
                                // same first token can be sent again.
                                lastPurchaseToken = ""

                                // Each verify response in the batch triggers its own callback, so
                                // a batch of two purchases reports twice.
                                if (response.hasError()) {
                                    val errorCode = response.errorCode
                                    callback?.boughtItemError()
                                } else {
                                    callback?.boughtItem()
                                }
                            }
                        }
                    }
                    // Loading is cleared once after every response in the batch is handled.
                    loadingState.postValue(false)
                }
            }
        )
    }

    /**
     * For each detail, the first item with the same Google product id receives it; items with no
     * match keep null details and are dropped by the next getList.
     */
    override fun productsDetail(productDetails: List<ProductDetails>) {
        for (details in productDetails) {
            for (item in items) {
                if (item.productId.google == details.productId) {
                    item.productDetails = details
                    break
                }
            }
        }

        loadingState.postValue(false)
    }

    // ----------------------------------------------------------------------------------------
    // Implement BillingCallback interface which is a listener for purchase
    // ----------------------------------------------------------------------------------------
    override fun purchased(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A null list is ignored, and billingResult is not checked here, so any non-null list goes
        // to verification.
        purchases?.let { verifyPurchase(it) }
    }

    override fun purchasedProducts(purchasesList: List<Purchase>) {
        // Only acknowledged purchases are passed on; if none are, verifyPurchase returns at once.
        val validPurchases = ArrayList<Purchase>()
        for (purchase in purchasesList) {
            if (purchase.isAcknowledged) {
                validPurchases.add(purchase)
            }
        }
        verifyPurchase(validPurchases)
    }
}
