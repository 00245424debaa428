package com.galvibex.android.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvibex.android.app.adapter.view_type.shop.ItemInShopViewType
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.AssetLeaderboardGetAllRpcRequest
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.GetGamesRpcRequest
import com.galvibex.android.app.client.rpc.request.BuyInternalItemRpcRequest
import com.galvibex.android.app.client.rpc.request.GetShopItemsRpcRequest
import com.galvibex.android.app.client.rpc.response.ClaimLevelRpcResponse
import com.galvibex.android.app.client.rpc.response.GetGamesRpcResponse
import com.galvibex.android.app.client.rpc.response.GetShopItemsRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.AssetPack
import com.galvibex.android.app.model.DailyCheckinDay
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Raffle
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.ui.activity.base.BillingBaseActivity
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.HowToWinCashBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.LottoListBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningListBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.ProfileBottomSheetFragment
import com.galvibex.android.app.ui.fragment.LuckyGameFragment
import com.galvibex.android.app.ui.fragment.PlayFragment
import com.galvibex.android.app.ui.fragment.ShopFragment
import com.galvibex.android.app.ui.fragment.WithdrawFragment
import com.galvibex.android.app.ui.fragment.WofFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyErrorDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyPendingDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimRewardDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyItemFromShopDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.NotEnoughCurrencyDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.NotEnoughGemsDialogFragment
import com.galvibex.android.app.view.NoScrollableViewPager
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.view.TabBar
import com.galvibex.android.app.viewModel.ShopViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen with the bottom tabs. Opened from the splash, after a login or registration
 * and after a logout.
 */
class HomeActivity : BillingBaseActivity(), TabBar.Callback, BuyItemFromShopDialogFragment.Callback, ItemInShopViewType.Callback {

    enum class SignPostType {
        DAILY_REWARD, DRAW, LEADERBOARD, LOTTO, MINING, MINI_MISSION, MINI_MISSION_NEW_GAME, MISSION,
        PIGGY_BANK, RAFFLE, STANDALONE_GAME_OVER, WHEEL_OF_FORTUNE
    }

    /** The Play tab's fragment, refreshed when a sheet opened from Home closes. */
    interface PlayFragmentInterface {
        fun refresh()
    }

    /** The Raffles tab's fragment: the first raffle it lists. */
    interface RafflesInterface {
        fun getRaffle(): Raffle?
    }

    lateinit var tabs: TabBar
    lateinit var viewPager: NoScrollableViewPager

    /** Whether Home is in front (between onResume and onPause). */
    var resumed = false
    var adapter: FragmentStatePagerAdapter? = null

    /** Receives the shop's promo offers, those sold through the store sorted by their price. */
    interface PromoShopItemsCallback {
        fun onPromoShopItemsLoaded(shopItems: ArrayList<ShopItem>)
    }

    /** The weekly draw and the leaderboard that the signposts and the progress dialog show, once loaded. */
    val drawState = MutableStateFlow<Draw?>(null)
    val draw = drawState.asStateFlow()
    val leaderboardState = MutableStateFlow<AssetLeaderboard?>(null)
    val leaderboard = leaderboardState.asStateFlow()

    /** The overlays over the tabs: the signposts and the change-game list. */
    val signpostDialog: ComposeView get() = findViewById(R.id.signpostDialog)
    val changeGameComposeView: ComposeView get() = findViewById(R.id.changeGameComposeView)
    val whereToWinCashComposeView: ComposeView get() = findViewById(R.id.whereToWinCashComposeView)

    /** The trending games the change-game list shows, loaded a page at a time. */
    val pageSize = 20
    var loadedGamesCount = 0
    var gamesLoading = false
    private val gamesState = MutableStateFlow(ArrayList<NewGame>())
    val games = gamesState.asStateFlow()
    val gamesEndState = MutableStateFlow(false)
    val gamesEnd = gamesEndState.asStateFlow()

    /** Sends the change-game list's page requests and adds the games of each page; a short page is the last one. */
    fun processBatchRequests(requests: ArrayList<BaseJsonRpcRequest>) {
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onNext(response: ArrayList<Any>) {
                response.filter { ApiHelper.getResponseId(it) == GetGamesRpcRequest.REQUEST_ID }.forEach {
                    val page = ApiHelper.getResponse(it, GetGamesRpcResponse::class.java).result?.games ?: arrayListOf()
                    loadedGamesCount += page.size
                    gamesState.value = ArrayList(games.value + page)
                    gamesEndState.value = page.size < pageSize
                }
                gamesLoading = false
            }

            override fun onError(t: Throwable) {
                gamesLoading = false
            }
        })
    }

    /** Starts a game (NewGameActivity) and receives its result. */
    val gameplayResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this))

    /** Tab index to its page; a tab without a fragment here has no page. */
    private val tabFragments = SparseArray<Fragment>()

    override fun getLayoutId() = R.layout.activity_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabs = findViewById(R.id.tabBar)
        viewPager = findViewById(R.id.viewPager)
        tabFragments.put(tabs.SHOP, ShopFragment.newInstance())
        tabFragments.put(tabs.SPIN, WofFragment.newInstance())
        tabFragments.put(tabs.PLAY, PlayFragment.newInstance(intent.getBooleanExtra(EXTRA_FROM_REGISTRATION, false)))
        tabFragments.put(tabs.RAFFLES, LuckyGameFragment.newInstance())
        tabFragments.put(tabs.WITHDRAW, WithdrawFragment.newInstance())
        // Recreated, the pager shows the pages the fragment manager restored: they are the tabs' fragments
        supportFragmentManager.fragments.forEach { f -> (0 until tabFragments.size()).find { tabFragments.valueAt(it).javaClass == f.javaClass }?.let { tabFragments.setValueAt(it, f) } }
        adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount() = tabFragments.size()
            override fun getItem(position: Int): Fragment = tabFragments.valueAt(position)
        }
        // Every tab's page is kept: a page loads on its visible hint only once its view exists
        viewPager.offscreenPageLimit = tabFragments.size()
        viewPager.adapter = adapter
        tabs.setCallback(this)
        refreshTabs()
        // Recreated, the pager goes back to its page (onRestoreInstanceState) and the launch's section is behind
        if (savedInstanceState == null) {
            tabs.clickedOnTab(tabs.PLAY)
            moveToSection(intent)
        }
        loadLeaderboard()
        if (intent.getBooleanExtra(EXTRA_FROM_REGISTRATION, false)) {
            openWhereToWinCashScreen(intent.getBooleanExtra(EXTRA_HAS_REWARDS, false))
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        tabs.clickedOnTab(tabFragments.keyAt(viewPager.currentItem))
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // the rating sheet, once Home has stayed on screen a moment without a signpost over it
        Handler(Looper.getMainLooper()).postDelayed(HomeActivityRunnable(this, 2), RATING_DELAY)
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    /** The tab indexes (TabBar.PLAY ...). */
    fun tabPositions(): TabBar = tabs

    /** Hides the status and navigation bars again; a swipe shows them for a while. */
    fun hideSystemUi() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        moveToSection(intent)
    }

    /** Opens the section (or the profile sheet) an "extra_move_to_*" flag names. */
    private fun moveToSection(intent: Intent) {
        when {
            intent.getBooleanExtra(EXTRA_MOVE_TO_SPIN, false) -> showSpinSection()
            intent.getBooleanExtra(EXTRA_MOVE_TO_PRIZES, false) -> tabs.clickedOnTab(tabs.RAFFLES)
            intent.getBooleanExtra(EXTRA_MOVE_TO_PROFILE, false) -> ProfileBottomSheetFragment.show(this, -1, null)
        }
    }

    override fun onTabSelected(position: Int) {
        val page = tabFragments.indexOfKey(position)
        if (page >= 0) {
            viewPager.currentItem = page
        }
    }

    fun showSpinSection() {
        tabs.clickedOnTab(tabs.SPIN)
    }

    /**
     * Locks the tabs whose onboarding step (remote config, compared with the finished mission
     * order) the user has not reached yet.
     */
    fun refreshTabs() {
        tabs.enabledTab(tabs.SPIN, PrefsUtils.isWheelOfFortuneOnboarding(1), RemoteConfig.getIntValue("app_onboarding_wheel_of_fortune", 0))
        tabs.enabledTab(tabs.RAFFLES, PrefsUtils.isRafflesOnboarding(), RemoteConfig.getIntValue("app_onboarding_raffles", 3))
        val withdrawStep = RemoteConfig.getIntValue("app_onboarding_withdraw", 1)
        tabs.enabledTab(tabs.WITHDRAW, PrefsUtils.isMissionStepReached(withdrawStep), withdrawStep)
    }

    /**
     * Loads the shop's promo offers; the store's product details are attached to those sold
     * through the store (PromoShopItemsBillingCallback) before the callback gets them.
     */
    fun loadPromoShopItems(callback: PromoShopItemsCallback) {
        val request = ArrayList<Any>()
        request.add(GetShopItemsRpcRequest("shop"))
        ApiManager.makeApiCall(apiService.batchDifferentRequest(request), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onNext(objects: ArrayList<Any>) {
                objects.forEach { item ->
                    if (ApiHelper.getResponseId(item) == GetShopItemsRpcRequest.REQUEST_ID) {
                        val purchasePlans = ApiHelper.getResponse(item, GetShopItemsRpcResponse::class.java).result?.purchasePlans ?: return@forEach
                        val shopItems = Ref.ObjectRef<ArrayList<ShopItem>>()
                        shopItems.element = ArrayList(purchasePlans.filter { it.promo && it.isSupportedContent })
                        val products = getItemProductList2(shopItems.element)
                        if (products.isNotEmpty()) {
                            billingInterface.getProductsInfo(products, PromoShopItemsBillingCallback(shopItems, callback, this@HomeActivity))
                        } else {
                            shopItems.element.sortWith(InternalPriceComparator())
                            callback.onPromoShopItemsLoaded(shopItems.element)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    /**
     * A promo offer confirmed on Home: one priced in gems is bought from the server; a short
     * balance opens "not enough" for its currency instead, as in the Shop tab. One sold through the
     * store goes to Play Billing, and Home's shop view model verifies its purchase.
     */
    override fun buyItemConfirmed(item: ShopItem) {
        if (item.isInternal && item.hasInternalPrice()) {
            val price = item.internalPrice!!
            if (!price.haveEnough()) {
                when (price.type) {
                    Token.Type.GEMS -> NotEnoughGemsDialogFragment.newInstance(null).show(supportFragmentManager, NotEnoughGemsDialogFragment.TAG)
                    else -> NotEnoughCurrencyDialogFragment.newInstance(price).show(supportFragmentManager, NotEnoughCurrencyDialogFragment.TAG)
                }
                return
            }
            val request = ArrayList<Any>()
            request.add(BuyInternalItemRpcRequest(item.id))
            ApiManager.makeApiCall(apiService.batchDifferentRequest(request), BuyInternalItemCallback(this))
        } else if (item.isExternal && item.productDetails != null) {
            billingInterface.buyProduct(item.productDetails!!, ViewModelProvider(this).get(ShopViewModel::class.java).also { it.callback = this })
        }
    }

    override fun boughtItemConfirmed(item: ShopItem) {
    }

    override fun boughtItemError() {
        BuyErrorDialogFragment.newInstance().show(supportFragmentManager, BuyErrorDialogFragment.TAG)
    }

    /** An item tapped in a shop sheet over Home is confirmed first (buyItemConfirmed buys it). */
    override fun buyItem(item: ShopItem) {
        BuyItemFromShopDialogFragment.newInstance(item, this, false).show(supportFragmentManager, BuyItemFromShopDialogFragment.TAG)
    }

    override fun boughtItem() {
        refreshPlayFragment()
    }

    override fun boughtItemPending() {
        BuyPendingDialogFragment.newInstance().show(supportFragmentManager, BuyPendingDialogFragment.TAG)
    }

    /** The shop's lives items (LivesShopItemsCallback); null until they are first loaded. */
    var livesShopItems: ArrayList<ShopItem>? = null

    /** Closes the sheets and dialogs over Home and shows the Play tab. */
    fun dismissSheetsAndGoToPlay() {
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        tabs.clickedOnTab(tabs.PLAY)
    }

    /** After the piggy bank's ad the Play tab no longer offers the piggy bank's free tickets. */
    fun closeFreeLuckGame() {
        refreshPlayFragment()
    }

    fun refreshPlayFragment() {
        (tabFragments.get(tabs.PLAY) as? PlayFragmentInterface)?.refresh()
    }

    /** True while Home shows a first-run screen (where to win cash): the Play tab then opens no sheet by itself. */
    val suppressAutoPopup: Boolean get() = whereToWinCashComposeView.visibility == View.VISIBLE

    /** The dialog shown over Home, or null; the Play tab offers its promo items only without one. */
    fun getActiveDialog(): DialogFragment? =
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }

    /** The lotto list, from the Play tab's promo events; the Play tab is refreshed when it closes. */
    fun showLottoSheet() {
        LottoListBottomSheetFragment.show(this, object : BaseBottomSheetDialogFragment.DismissCallback {
            override fun dismissed() {
                refreshPlayFragment()
            }
        })
    }

    /** How to win cash points at a prizes section: the leaderboard and the lotto open over Home (the others are on the Raffles tab). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrizesSectionMoveEvent(event: HowToWinCashBottomSheetFragment.PrizesSectionMoveEvent) {
        when (event.position) {
            HowToWinCashBottomSheetFragment.PrizesSectionMoveEvent.Position.LEADERBOARD -> openLeaderboard()
            HowToWinCashBottomSheetFragment.PrizesSectionMoveEvent.Position.LOTTO -> showLottoSheet()
            else -> {}
        }
    }

    /** A Play page is shown: the tabs are brought up to the user's progress. */
    fun prepareLayout() {
        refreshTabs()
    }

    /** The piggy bank sheet, opened from the Play tab's right icons, closed. */
    fun onPiggyBankDismissed() {
        refreshPlayFragment()
    }

    /** The bottom sheets open over Home (one sheet is not shown twice). */
    val bottomSheetFragments: List<BottomSheetDialogFragment>
        get() = supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>()

    /**
     * A level's reward was claimed, or (with nulls) the user goes on to the next game: the Play
     * tab shows the current level again.
     */
    fun onLevelClaimed(levelReward: ClaimLevelRpcResponse.RewardResult?, claimedLevel: Int?) {
        refreshPlayFragment()
    }

    /** A mining's upgrades changed in its sheet: the Play tab shows the village again. */
    fun onMiningUpgradesChanged() {
        refreshPlayFragment()
    }

    /** Whether Home offers a daily asset leaderboard (LeaderboardCallback keeps it in leaderboardState). */
    val hasLeaderboard: Boolean
        get() = leaderboardState.value != null

    /** Asks for the asset leaderboards; LeaderboardCallback keeps the one to offer. */
    fun loadLeaderboard() {
        val request = ArrayList<Any>()
        request.add(AssetLeaderboardGetAllRpcRequest())
        ApiManager.makeApiCall(apiService.batchDifferentRequest(request), LeaderboardCallback(this))
    }

    /** A claimed reward in the reward dialog: an opened asset pack and the tokens the claim paid. */
    fun showClaimRewardDialog(assetPack: AssetPack?, rewards: ArrayList<VirtualToken>?) {
        ClaimRewardDialogFragment.newInstance(assetPack, rewards).show(supportFragmentManager, ClaimRewardDialogFragment.TAG)
    }

    /** The daily check-in gift just claimed: the day's reward in the reward dialog. */
    fun showDailyCheckin(day: DailyCheckinDay) {
        showClaimRewardDialog(day.rewardOrdinary.assetPack, day.rewardOrdinary.virtualToken?.let { arrayListOf(it) })
    }

    /** The mining events; the Play screen is refreshed when the list closes. */
    fun openMinings() {
        val bs = Ref.ObjectRef<MiningListBottomSheetFragment>()
        bs.element = MiningListBottomSheetFragment.newInstance(null)
        bs.element.dismissCallback = MiningListDismissCallback(this, bs)
        bs.element.show(supportFragmentManager, bs.element.tag)
    }

    companion object {
        const val EXTRA_FROM_REGISTRATION = "extra_from_registration"
        private const val RATING_DELAY = 1000L
        const val EXTRA_HAS_REWARDS = "extra_has_rewards"
        const val EXTRA_MOVE_TO_PRIZES = "extra_move_to_prizes"
        const val EXTRA_MOVE_TO_SPIN = "extra_move_to_spin"
        const val EXTRA_MOVE_TO_PROFILE = "extra_move_to_profile"

        /**
         * Starts Home; the caller finishes itself. fromRegistration marks a first start after a new guest
         * account, hasRewards that its first mission has in-game rewards; moveTo names the
         * section to open (an "extra_move_to_*" flag).
         */
        @JvmStatic
        @JvmOverloads
        fun navigateTo(context: Context, fromRegistration: Boolean, moveTo: String? = null, hasRewards: Boolean = false) {
            val intent = Intent(context, HomeActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_FROM_REGISTRATION, fromRegistration)
            intent.putExtra(EXTRA_HAS_REWARDS, hasRewards)
            if (moveTo != null) {
                intent.putExtra(moveTo, true)
            }
            context.startActivity(intent)
        }

        /** The store products (in-app) of the items sold through the store. */
        @JvmStatic
        fun getItemProductList2(shopItems: List<ShopItem>): ArrayList<QueryProductDetailsParams.Product> {
            val products = ArrayList<QueryProductDetailsParams.Product>()
            for (item in shopItems) {
                val productId = item.productId.google
                if (item.isExternal && !productId.isNullOrEmpty()) {
                    products.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                }
            }
            return products
        }

        /** Gives the store's details of a product to the items sold as that product. */
        @JvmStatic
        fun attachProductDetails(productDetails: ProductDetails, shopItems: List<ShopItem>) {
            for (item in shopItems) {
                if (item.productId.google == productDetails.productId) {
                    item.productDetails = productDetails
                }
            }
        }

        /** Opens Home at the section the "extra_move_to_*" flag names. */
        @JvmStatic
        fun navigateTo(context: Context, moveTo: String) {
            navigateTo(context, false, moveTo)
        }
    }
}
