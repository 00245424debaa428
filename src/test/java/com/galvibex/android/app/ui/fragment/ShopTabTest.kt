package com.galvibex.android.app.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.ShopItem
import com.google.gson.Gson
import com.galvibex.android.app.ui.bottom_sheet.ShopBottomSheetFragment
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.showShopBottomSheet
import com.galvibex.android.app.ui.fragment.dialog.BuyErrorDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.NotEnoughGemsDialogFragment
import com.galvibex.android.app.viewModel.ShopViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShopTabTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    /** Home started for a new guest (10 gems), opened on its Shop tab once the shop has loaded. */
    private fun shopTab(): Pair<HomeActivity, ShopFragment> {
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()
        home.tabs.clickedOnTab(home.tabs.RAFFLES)
        home.tabs.clickedOnTab(home.tabs.SHOP)
        lateinit var shop: ShopFragment
        StandInBackend.awaitMain {
            val shown = home.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().firstOrNull()
            if (shown != null) shop = shown
            shown?.view?.findViewById<View>(R.id.contentList)?.visibility == View.VISIBLE
        }
        return home to shop
    }

    /** The texts shown under view, in order. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shopModel(shop: ShopFragment) = ViewModelProvider(shop).get(ShopViewModel::class.java)

    /** A purchase as the store would report it: its token, product and whether it was acknowledged. */
    private fun purchase(token: String, product: String, acknowledged: Boolean) =
        Purchase("""{"purchaseToken":"$token","productId":"$product","acknowledged":$acknowledged,"purchaseState":1}""", "")

    // Job 52: the Shop tab lists what it sells for gems under its sections; the items sold through
    // the store are left out while the store gives no details of them (there is none here)
    @Test
    fun gemItemWithoutEnoughGemsIsNotBought() {
        val (home, shop) = shopTab()
        val fiveLives = Gson().fromJson(
            """{"id":3,"name":"Five lives","content":{"lives":5},"productId":{},
               "internalPrice":{"currency":{"id":1,"name":"Gems","ticker":"GEM","currencyType":"soft","rarity":1,"image":""},"amountMicroToken":20000000}}""",
            ShopItem::class.java)

        shop.buyItemConfirmed(fiveLives)

        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(NotEnoughGemsDialogFragment.TAG) != null }
    }

    // Job 57: the lives shop opened from Home (out of lives) lists the lives items
    @Test
    fun storePurchaseThatIsNotPaidEndsInTheErrorDialog() {
        val (home, shop) = shopTab()
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

        shopModel(shop).purchased(ok, listOf(purchase("token-1", "gems_500", false)))

        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(BuyErrorDialogFragment.TAG) != null }
    }

    // Job 58: of the owned purchases the store reports to the shop, an acknowledged one is verified again
    // (refused here: unpaid), one not yet acknowledged is not
    @Test
    fun ownedPurchasesAreVerifiedAgain() {
        val (home, shop) = shopTab()
        // Home keeps one store callback, the last caller's: the Play tab's promo query may come after the shop's
        val model = shopModel(shop)

        model.purchasedProducts(listOf(purchase("token-2", "no_ads_1m", false)))
        assertEquals("", model.lastPurchaseToken)
        model.purchasedProducts(listOf(purchase("token-3", "no_ads_1m", true)))
        assertEquals("token-3", model.lastPurchaseToken)

        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(BuyErrorDialogFragment.TAG) != null }
        assertEquals("", model.lastPurchaseToken)
    }
}
