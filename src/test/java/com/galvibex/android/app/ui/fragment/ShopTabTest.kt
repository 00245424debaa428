package com.galvibex.android.app.ui.fragment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.shop.ItemsInShopViewType
import com.galvibex.android.app.adapter.view_type.shop.RibbonsTitleViewType
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.client.rpc.response.GetCurrentLevelMissionsRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.SplashActivity
import com.galvibex.android.app.ui.activity.showShopSection
import com.galvibex.android.app.ui.activity.showShopBottomSheet
import com.galvibex.android.app.ui.bottom_sheet.ShopBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyErrorDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyItemFromShopDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.NoAdsInfoDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.NotEnoughCurrencyDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.NotEnoughGemsDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.OutOfLivesDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.PremiumPassBoughtDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.play.openedThisSession
import com.galvibex.android.app.viewModel.ShopViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowView
import standin.server.StandInServer

/** The Shop tab and the lives shop (jobs 52-58), reached from the app's start as a returning guest (10 gems). */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest : HomeTest() {

    @After
    fun clearStandInSettings() {
        System.clearProperty("standin.startLives")
        StandInServer.setPaidPurchase(null)
    }

    /** The app started by a guest whose tokens are stored: the splash goes on to Home. */
    private fun home(): HomeActivity {
        Profile.setLoggedInUser(null)
        StandInBackend.giveDeviceId()
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity)
        PlayTab.opened += controller
        return controller.setup().get()
    }

    /** Taps the Shop tab and waits for its list. */
    private fun shopTab(home: HomeActivity): ShopFragment {
        home.tabs.binding!!.shop.findViewById<View>(R.id.btnTab).performClick()
        var shop: ShopFragment? = null
        StandInBackend.awaitMain {
            shop = home.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().firstOrNull()
            shop?.view?.findViewById<View>(R.id.contentList)?.isShown == true && texts(list(shop!!)).isNotEmpty()
        }
        return shop!!
    }

    private fun list(shop: ShopFragment): RecyclerView = shop.requireView().findViewById(R.id.contentList)

    /** The shown views with the text, in order. */
    private fun find(view: View, text: String): List<View> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Scrolls the list down from its top until the text shows (its nth showing), and returns that view. */
    private fun scrollTo(list: RecyclerView, text: String, nth: Int = 0): View {
        list.scrollToPosition(0)
        var target: View? = null
        StandInBackend.awaitMain {
            target = find(list, text).getOrNull(nth)
            if (target == null) list.scrollBy(0, 100)
            target != null
        }
        return target!!
    }

    /** Taps the text's row (the nearest view around the text that listens for clicks, which the row lays out), scrolling the list down to it. */
    private fun tap(list: RecyclerView, text: String, nth: Int = 0) {
        var target = scrollTo(list, text, nth)
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        while (clickable(target) == null) target = target.parent as View
        clickable(target)!!.also { assertTrue("$text's card has a height", it.height > 0) }.performClick()
    }

    /** The texts the list shows, scrolled through from its top. */
    private fun listTexts(list: RecyclerView): Set<String> {
        list.scrollToPosition(0)
        val seen = LinkedHashSet<String>()
        StandInBackend.awaitMain {
            seen += texts(list)
            list.scrollBy(0, 100)
            !list.canScrollVertically(1) && seen.addAll(texts(list)).let { true }
        }
        return seen
    }

    private inline fun <reified T> shown(home: HomeActivity): T? =
        home.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** Waits for the purchase dialog and presses its button; returns the button's text. */
    private fun pressBuy(home: HomeActivity, bought: Boolean): String {
        val dialog = PlayTab.awaitShown<BuyItemFromShopDialogFragment>(home) { it.isBought == bought }
        val button = dialog.requireView().findViewById<TextView>(R.id.buyBtn)
        return button.text.toString().also { button.performClick() }
    }

    /** Laid out on the default screen, the views show clear of each other. */
    private fun shopModel(shop: ShopFragment) = ViewModelProvider(shop).get(ShopViewModel::class.java)

    /** Opens the Shop tab with the store's details of one product, given as the store would (no store answers here). */
    private fun shopSelling(home: HomeActivity, product: String, name: String): ShopFragment {
        // The store answers the shop's query only with the details the test gives
        val store = home.billingClient
        home.billingClient = null
        home.tabs.binding!!.shop.findViewById<View>(R.id.btnTab).performClick()
        var shop: ShopFragment? = null
        StandInBackend.awaitMain {
            shop = home.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().firstOrNull()
            shop?.view != null && shopModel(shop!!).items.isNotEmpty()
        }
        shopModel(shop!!).productsDetail(listOf(storeDetails(product, name)))
        home.billingClient = store
        return shop!!
    }

    /** The store's details of one product, as the store gives them. */
    private fun storeDetails(product: String, name: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(
            """{"productId":"$product","type":"inapp","title":"$name","name":"$name","description":"",
               "oneTimePurchaseOfferDetails":{"priceAmountMicros":4990000,"priceCurrencyCode":"USD","formattedPrice":"$4.99"}}""")

    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /** A purchase as the store would report it: its token, product and whether it was acknowledged. */
    private fun purchase(token: String, product: String, acknowledged: Boolean) =
        Purchase("""{"purchaseToken":"$token","productId":"$product","acknowledged":$acknowledged,"purchaseState":1}""", "")

    /** Buys the store item (the store selling the one product) whose purchase the test sets paid on the server, till it shows bought. */
    private fun buyPaid(home: HomeActivity, product: String, name: String, token: String, nth: Int = 0, picture: String = ""): ShopFragment {
        val shop = shopSelling(home, product, name)
        // its picture's address where the test gives one, as a real server does (the stand-in's are empty)
        shopModel(shop).items.filter { it.name == name }.forEach { it.picture = picture }
        tap(list(shop), name, nth)
        pressBuy(home, bought = false)
        StandInServer.setPaidPurchase(token)
        home.billingListener.onPurchasesUpdated(ok, listOf(purchase(token, product, false)))
        pressBuy(home, bought = true)
        return shop
    }

    // Job 52: Home's Shop tab shows its sections and what it sells for gems; the items sold through
    // the store are left out while the store gives no details of them (there is none here)
    @Test
    fun shopTabShowsItsSectionsAndItems() {
        val home = home()
        val shop = shopTab(home)
        val shown = listTexts(list(shop))

        assertTrue(home.viewPager.height > 0)
        for (text in listOf(home.getString(R.string.title_go_ad_free), home.getString(R.string.text_lives), "Lives for a day", "Extra life", "Five lives")) {
            assertTrue("$text in $shown", text in shown)
        }
        assertTrue("Bag of gems" !in shown)
        // A promo item's big tile shows its price, name and lives, and no placeholder words
        assertEquals(listOf("5", "Extra life", "1"), texts(scrollTo(list(shop), "Extra life").parent as View).filter { it.isNotEmpty() })
        // and its price's icon, which Picasso's fit() loads only into a view with a size, has one
        (scrollTo(list(shop), "Extra life").parent as View).findViewById<View>(R.id.priceCurrencyIcon).let { PlayTab.assertSized(it) }
    }

    // Job 52: other screens open the shop at a section (the missions' "buy more gems"): Home's Shop tab, scrolled to its gems,
    // also on a Home the system recreated (a configuration change)
    @Test
    fun shopOpenedAtASectionIsTheTabScrolledToIt() {
        home()
        val home = PlayTab.opened.last().recreate().get() as HomeActivity
        home.showShopSection(ShopFragment.ScrollTo.GEMS)

        val shop = home.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().single()
        val layout = list(shop).layoutManager as LinearLayoutManager
        StandInBackend.awaitMain { shop.adapter.items.isNotEmpty() && shop.pendingScroll == ShopFragment.ScrollTo.DEFAULT && layout.findFirstVisibleItemPosition() > 0 }
        assertEquals(0, home.viewPager.currentItem)
        assertEquals(shopModel(shop).adsEndIndex, layout.findFirstVisibleItemPosition())
    }

    // Job 52: the guest pulls the Shop tab down; the shop is loaded again from the server and the
    // spinner stops once the list is back. The layout starts the refresh when its spinner's animation
    // ends, which Robolectric runs only when it draws (native graphics, real drawing; frames only as
    // the clock moves, or setup() would draw Home's endless animations for ever).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pullingTheShopDownLoadsItAgain() {
        ShadowChoreographer.setPaused(true)
        ShadowView.setUseRealDrawTraversals(true)
        try {
            val home = home()
            // Home's pager makes its pages on its first frame.
            StandInBackend.awaitMain(60_000) { shown<ShopFragment>(home)?.view != null }
            val shop = shopTab(home)
            val loaded = shopModel(shop).items
            val swipe = shop.requireView().findViewById<SwipeRefreshLayout>(R.id.layoutSwipe)

            val x = swipe.width / 2f
            val t = SystemClock.uptimeMillis()
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
            for (i in 1..20) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10f + i * 20, 0))
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 410f, 0))
            assertTrue(swipe.isRefreshing)

            StandInBackend.awaitMain(60_000) { shopModel(shop).items !== loaded && !swipe.isRefreshing && texts(list(shop)).isNotEmpty() }
            assertEquals(loaded.map { it.name }, shopModel(shop).items.map { it.name })
        } finally {
            ShadowView.setUseRealDrawTraversals(false)
            ShadowChoreographer.setPaused(false)
        }
    }

    // Jobs 54, 55: an item the guest's gems reach is confirmed at its price, bought and shown as
    // bought; one they do not reach opens "not enough gems", whose "get more" shows the shop's gems
    @Test
    fun gemItemIsBoughtOrRefusedWithoutEnoughGems() {
        System.setProperty("standin.startLives", "0")
        val home = home()
        val shop = shopTab(home)

        tap(list(shop), "Extra life")
        assertEquals("Buy for 5 GEM", pressBuy(home, bought = false))
        pressBuy(home, bought = true)
        assertEquals(5, PrefsUtils.getIntPref("pref_user_gems"))
        // The bought life is the player's
        val missions = home.apiService.batchDifferentRequest(arrayListOf(GetCurrentLevelMissionsRpcRequest())).blockingFirst()[0]
        assertEquals(1, ApiHelper.getResponse(missions, GetCurrentLevelMissionsRpcResponse::class.java).result!!.lives!!.numberOfLives)

        tap(list(shop), "Five lives")
        pressBuy(home, bought = false)
        val notEnough = PlayTab.awaitShown<NotEnoughGemsDialogFragment>(home)
        StandInBackend.idle(100)
        PlayTab.assertWordOn(notEnough.requireView().findViewById(R.id.btnLater), "Later")
        PlayTab.assertWordOn(notEnough.requireView().findViewById(R.id.btnGetMore), "Get more")
        PlayTab.assertApart(notEnough.requireView().findViewById(R.id.btnLater), notEnough.requireView().findViewById(R.id.btnGetMore))
        PlayTab.tap(notEnough.requireView().findViewById(R.id.btnGetMore))
        val layout = list(shop).layoutManager as LinearLayoutManager
        StandInBackend.awaitMain { shown<NotEnoughGemsDialogFragment>(home) == null && layout.findFirstVisibleItemPosition() == shopModel(shop).adsEndIndex }
    }

    // Job 55: an item priced in tickets the guest does not have opens "not enough currency", naming the tickets
    @Test
    fun ticketItemWithoutEnoughTicketsNamesTheTickets() {
        val home = home()
        tap(list(shopTab(home)), "Ten lives")
        pressBuy(home, bought = false)

        val dialog = PlayTab.awaitShown<NotEnoughCurrencyDialogFragment>(home)
        assertEquals("Not enough Tickets", dialog.requireView().findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Try to get more Tickets", dialog.requireView().findViewById<TextView>(R.id.tvDescription).text.toString())
        StandInBackend.idle(100)
        PlayTab.assertApart(dialog.requireView().findViewById(R.id.cvTitle), dialog.requireView().findViewById(R.id.tvDescription))
        PlayTab.assertWordOn(dialog.requireView().findViewById(R.id.btnLater), "Later")
        PlayTab.assertWordOn(dialog.requireView().findViewById(R.id.btnGetMore), "Get more")
    }

    // Job 53: a store item (its details given as the store would) is bought through Play Billing;
    // the store completes no purchase, so nothing is verified; a purchase it reports is refused by
    // the server (unpaid) and ends in the error dialog; once the test sets one paid, it is verified,
    // shown bought, and its gems are the player's, once
    @Test
    fun storeItemGoesToPlayBillingAndGivesItsGemsOncePaid() {
        val home = home()
        val shop = shopSelling(home, "gems_500", "Bag of gems")

        tap(list(shop), "Bag of gems")
        pressBuy(home, bought = false)
        assertEquals("gems_500", home.selectedProduct?.productId)
        assertEquals(shopModel(shop), home.billingCallback)
        assertEquals("", shopModel(shop).lastPurchaseToken)
        assertNull(home.supportFragmentManager.findFragmentByTag(BuyErrorDialogFragment.TAG))

        home.billingListener.onPurchasesUpdated(ok, listOf(purchase("token-1", "gems_500", false)))
        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(BuyErrorDialogFragment.TAG) != null }

        StandInServer.setPaidPurchase("token-5")
        home.billingListener.onPurchasesUpdated(ok, listOf(purchase("token-5", "gems_500", false)))
        pressBuy(home, bought = true)
        assertEquals(510, PrefsUtils.getIntPref("pref_user_gems"))

        // The purchase, owned and verified again, gives its gems no second time
        home.billingListener.onQueryPurchasesResponse(ok, listOf(purchase("token-5", "gems_500", true)))
        assertEquals("token-5", shopModel(shop).lastPurchaseToken)
        StandInBackend.awaitMain { shopModel(shop).lastPurchaseToken == "" }
        assertEquals(510, PrefsUtils.getIntPref("pref_user_gems"))
    }

    // Jobs 53, 55: a premium pass bought through the store, its purchase set paid on the server by the
    // test, is verified and shown bought; its button opens "premium pass bought", which names the
    // period and whose second button opens the streak in its place
    @Test
    fun paidPremiumPassShowsPremiumPassBought() {
        val home = home()
        // The section's title reads the same and comes first
        buyPaid(home, "premium_pass_1m", "Premium pass", "token-4", nth = 1, picture = "http://127.0.0.1:1/premium-pass.png")

        val dialog = PlayTab.awaitShown<PremiumPassBoughtDialogFragment>(home)
        assertEquals("1 month", dialog.requireView().findViewById<TextView>(R.id.duration).text.toString())
        // the period and the two buttons show apart: the second button took the first's taps
        StandInBackend.idle(100)
        dialog.binding.apply { PlayTab.assertApart(duration, primaryButton, secondaryButton) }
        // and the pass's picture, which Picasso's fit() loads only into a view with a size, has one
        PlayTab.assertSized(dialog.binding.itemImage)
        dialog.requireView().findViewById<View>(R.id.secondaryButton).performClick()
        StandInBackend.awaitMain { shown<StreakBottomSheetFragment>(home) != null && shown<PremiumPassBoughtDialogFragment>(home) == null }
        // The streak shows the guest's pass (job 104)
        StandInBackend.awaitMain { shown<StreakBottomSheetFragment>(home)!!.viewModel.premium }
        // Today's claim pays the day's premium gift with the ordinary one: day one's gem and its 10 tickets (job 76)
        val streak = shown<StreakBottomSheetFragment>(home)!!
        StandInBackend.awaitMain { streak.binding.claimButton.visibility == View.VISIBLE }
        streak.binding.claimButton.performClick()
        StandInBackend.awaitMain { streak.viewModel.claimedToday }
        assertEquals(11, PrefsUtils.getIntPref("pref_user_gems"))
        assertEquals(110, PrefsUtils.getIntPref("pref_user_tickets"))
    }

    // Job 104: a no-ads plan bought through the store, its purchase set paid on the server by the test,
    // makes the guest ad free: the app keeps the date the server gives, and the shop's ad-free section
    // tells the ads are removed
    @Test
    fun paidNoAdsMakesTheGuestAdFree() {
        val home = home()
        val shop = buyPaid(home, "no_ads_1m", "No ads for a month", "token-8")

        assertTrue(Utility.areAdsDisabled())
        StandInBackend.awaitMain { shop.adapter.items.any { it is RibbonsTitleViewType && it.showAdsRemovedTimestamp } }
        scrollTo(list(shop), home.getString(R.string.text_ads_removed))
    }

    // Job 55: the "?" on the shop's ad-free section explains going ad free; its OK closes it. A guest with ads
    // is told of no ads removed
    @Test
    fun adFreeQuestionIconExplainsNoAds() {
        val home = home()
        val list = list(shopTab(home))
        val row = list.findContainingItemView(scrollTo(list, home.getString(R.string.title_go_ad_free)))!!
        assertTrue(texts(row).none { it.startsWith("Ads removed") })
        row.findViewById<View>(R.id.questionBtn).performClick()

        val dialog = PlayTab.awaitShown<NoAdsInfoDialogFragment>(home)
        dialog.binding.btnOk.performClick()
        StandInBackend.awaitMain { shown<NoAdsInfoDialogFragment>(home) == null }
    }

    // Job 58: the Shop tab's first showing asks the store for the owned purchases; of those the store
    // answers (through Home's billing listener), an acknowledged one is verified again (refused here:
    // unpaid), one not yet acknowledged is not
    @Test
    fun ownedPurchasesAreVerifiedAgain() {
        val home = home()
        // Home keeps one store callback, the last caller's: the Play tab's promo query is let go first
        StandInBackend.awaitMain { home.billingCallback != null }
        val model = shopModel(shopTab(home))
        StandInBackend.awaitMain { home.billingCallback == model }

        home.billingListener.onQueryPurchasesResponse(ok, listOf(purchase("token-2", "no_ads_1m", false)))
        assertEquals("", model.lastPurchaseToken)
        home.billingListener.onQueryPurchasesResponse(ok, listOf(purchase("token-3", "no_ads_1m", true)))
        assertEquals("token-3", model.lastPurchaseToken)

        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(BuyErrorDialogFragment.TAG) != null }
        assertEquals("", model.lastPurchaseToken)
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    // Job 56: the Play tab shows the shop's promo offers (after the piggy bank); the last, an extra
    // life for 5 gems, is bought from its dialog
    @Test
    fun promoOfferOnThePlayTabIsBoughtWithGems() {
        val home = home()
        val play = home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem) as PlayFragment
        var bubbles = emptyList<SemanticsNode>()
        StandInBackend.awaitMain {
            val root = (play.binding.rightIconsView.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode
            bubbles = root?.let { clickables(it) } ?: emptyList()
            bubbles.size == 4
        }

        bubbles.last().config[SemanticsActions.OnClick].action!!.invoke()
        pressBuy(home, bought = false)
        StandInBackend.awaitMain { PrefsUtils.getIntPref("pref_user_gems") == 5 }
    }

    // Jobs 48 and 57: out of lives, Play on Home's Play tab opens "out of lives", whose "buy more lives"
    // opens the lives shop with the shop's lives items
    @Test
    fun outOfLivesOpensTheLivesShop() {
        System.setProperty("standin.startLives", "0")
        val home = home()
        val play = home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem) as PlayFragment
        StandInBackend.awaitMain { play.viewModel.lives != null && play.binding.loadingView.visibility == View.GONE }
        // the tab's bar shows no lives and the time to the next one, apart
        play.binding.userBalanceView.let { PlayTab.assertApart(it.findViewById(R.id.lives), it.findViewById(R.id.livesTime)) }

        play.binding.playBtn.performClick()
        var outOfLives: OutOfLivesDialogFragment? = null
        assertNull(shadowOf(home).nextStartedActivity)
        StandInBackend.awaitMain {
            outOfLives = shown<OutOfLivesDialogFragment>(home)
            outOfLives?.view != null && ComposeNodes.click(outOfLives!!.binding.composeView, home.getString(R.string.text_buy_more_lives).uppercase())
        }
        var sheet: ShopBottomSheetFragment? = null
        StandInBackend.awaitMain {
            sheet = shown<ShopBottomSheetFragment>(home)
            sheet?.view != null && "Lives for a day" in texts(sheet!!.requireView())
        }
        val listed = listTexts(sheet!!.binding.recyclerView)
        assertTrue("$listed", listOf(home.getString(R.string.text_lives), "Extra life", "Five lives").all { it in listed })
        assertTrue("$listed", "Bag of gems" !in listed)
    }

    // Jobs 48 and 57: out of lives, "Lives for a day" bought in the lives shop (for gems the guest bought in
    // the store) makes the lives unlimited: the Play tab lets the guest play again
    @Test
    fun livesForADayFromTheLivesShopLetTheGuestPlay() {
        System.setProperty("standin.startLives", "0")
        val home = home()
        val play = home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem) as PlayFragment
        StandInBackend.awaitMain { play.viewModel.lives?.haveLife() == false }
        buyPaid(home, "gems_500", "Bag of gems", "token-6")

        home.showShopBottomSheet()
        val sheet = PlayTab.awaitShown<ShopBottomSheetFragment>(home) { "Lives for a day" in texts(it.requireView()) }
        tap(sheet.binding.recyclerView, "Lives for a day")
        pressBuy(home, bought = false)
        PlayTab.awaitShown<BuyItemFromShopDialogFragment>(home) { it.isBought }
        StandInBackend.awaitMain { play.viewModel.lives?.haveLife() == true }
        assertTrue(play.viewModel.lives!!.unlimitedLivesActive)
    }

    // Job 57: the daily gift's premium pass button opens the shop sheet's premium pass form, which loads the
    // shop itself and lists the premium pass alone, once the store has given its details; the pass bought
    // from it goes to Play Billing and its purchase (unpaid here) to the server, which refuses it.
    @Test
    fun premiumPassFormFromTheDailyGiftListsThePassAlone() {
        openedThisSession = false
        val home = home()
        PlayTab.awaitShown<StreakBottomSheetFragment>(home).binding.premiumButton.performClick()
        val sheet = PlayTab.awaitShown<ShopBottomSheetFragment>(home)
        StandInBackend.awaitMain { sheet.viewModel.items.isNotEmpty() }
        sheet.viewModel.productsDetail(listOf(storeDetails("premium_pass_1m", "Premium pass")))
        // The list's item rows hold the pass alone
        val rows = { (sheet.binding.recyclerView.adapter as ViewTypeAdapter<*>).items.filterIsInstance<ItemsInShopViewType>() }
        StandInBackend.awaitMain { rows().isNotEmpty() }
        assertEquals(listOf("Premium pass"), rows().flatMap { row -> row.items.map { it.name } })
        // Scrolled to, the pass's card shows whole in the sheet
        val at = (sheet.binding.recyclerView.adapter as ViewTypeAdapter<*>).items.indexOf(rows().single()).also { sheet.binding.recyclerView.scrollToPosition(it); StandInBackend.idle(100) }
        sheet.binding.recyclerView.findViewHolderForAdapterPosition(at)!!.itemView.let(PlayTab::assertWhole)

        // The pass's row hands its tap to Home
        rows().single().let { row -> row.callback!!.buyItem(row.items.single()) }
        pressBuy(home, bought = false)
        assertEquals("premium_pass_1m", home.selectedProduct?.productId)
        home.billingListener.onPurchasesUpdated(ok, listOf(purchase("token-7", "premium_pass_1m", false)))
        PlayTab.awaitShown<BuyErrorDialogFragment>(home)
    }
}
